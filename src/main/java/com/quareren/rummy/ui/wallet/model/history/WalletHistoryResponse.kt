/*
 * Gson-mapped wallet history reply: a success flag, an optional error code and description, and an
 * info payload that defaults to an empty Info.
 */
package com.quareren.rummy.ui.wallet.model.history

import com.google.gson.annotations.SerializedName

data class WalletHistoryResponse(
    @SerializedName("success")
    var success: Boolean = false,

    @SerializedName("errorCode")
    var errorCode: Int? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("info")
    var info: Info? = Info()

)
