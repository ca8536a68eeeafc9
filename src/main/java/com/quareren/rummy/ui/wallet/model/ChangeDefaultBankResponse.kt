/*
 * Holds a reply parsed by Gson, in which the keys success, errorCode, description and info fill
 * nullable fields, each left null when its key is absent.
 */
package com.quareren.rummy.ui.wallet.model

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.ui.wallet.model.history.Info

data class ChangeDefaultBankResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("info")
    var info: Info? = null,
)
