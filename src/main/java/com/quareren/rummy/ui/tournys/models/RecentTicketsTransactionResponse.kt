/*
 * Ticket transaction list, with a success flag, an error code and an error description.
 */
package com.quareren.rummy.ui.tournys.models

data class RecentTicketsTransactionResponse(
    val success: Boolean,
    val errorCode: Int,
    val errorDesc: String,
    val info: List<RecentTicketsTransactionInfo>
)
