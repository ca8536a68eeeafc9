/*
 * Holds one page of wallet history as parsed by Gson, with paging counters beside the list of
 * entries.
 */
package com.quareren.rummy.ui.wallet.model.history

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves an empty list or null.
 */
data class Info(
    @SerializedName("walletHistory")
    var walletHistory: ArrayList<WalletHistory> = arrayListOf(),
    @SerializedName("transactionCategory")
    var transactionCategory: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("totalCount")
    var totalCount: Int? = null,
    @SerializedName("page")
    var page: String? = null,
    @SerializedName("totalPages")
    var totalPages: Int? = null
)
