/*
 * Describes one round purchase parsed by Gson, mapping pending_tokens to tokens and id to
 * purchaseId. userRank is mutable and starts null.
 */
package com.quareren.rummy.ui.tournys.models

import com.google.gson.annotations.SerializedName

data class JaxRoundInfo(
    @SerializedName("pending_tokens") val tokens: Int = 0,
    val purchase_key: Int? = null,
    val expired_tokens: Int = 0,
    var tokenId: String? = "",
    @SerializedName("id") val purchaseId: String? = "",
    var userRank: JaxRank.UserRank? = null
)
