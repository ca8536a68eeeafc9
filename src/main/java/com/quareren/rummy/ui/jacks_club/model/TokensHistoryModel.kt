/*
 * Models token history as a BaseModel list of entries, each nesting its own detail records.
 */
package com.quareren.rummy.ui.jacks_club.model

import com.quareren.rummy.base.BaseModel

class TokensHistoryModel(
    val info: List<TokenHistoryInfo>
) : BaseModel(){
    /**
     * Here jaxpoints is a Double, unlike the Int count on each entry.
     */
    data class HistoryData(
        val type: String,
        val creation_date: String,
        val jaxpoints: Double,
        val status: String
    )
    /**
     * Counters default to 0; id, purchasekey and details must be given.
     */
    data class TokenHistoryInfo(
        val id: String,
        val purchasekey: Int,
        val jaxpoints: Int = 0,
        val totaltokens: Int = 0,
        val pending_tokens: Int = 0,
        val expired_tickets: Int = 0,
        val token_value: Int = 0,
        val details: List<HistoryData>
    )
}
