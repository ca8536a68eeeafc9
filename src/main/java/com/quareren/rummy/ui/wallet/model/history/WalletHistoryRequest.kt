/*
 * Request body for wallet history; Gson writes purchaseDate and expiryDate under snake_case keys.
 */
package com.quareren.rummy.ui.wallet.model.history

import com.google.gson.annotations.SerializedName

/**
 * All three filters are optional and default to null.
 */
data class WalletHistoryRequest(
    @SerializedName("transactionCategory")
    var transactionCategory: String? = null,
    @SerializedName("purchase_date")
    var purchaseDate: String? = null,
    @SerializedName("expiry_date")
    var expiryDate: String? = null
) {
}
