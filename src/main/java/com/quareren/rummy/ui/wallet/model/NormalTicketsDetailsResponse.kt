/*
 * Wraps a ticket details reply: success flag, error code and text, description, and the batch
 * list.
 */
package com.quareren.rummy.ui.wallet.model

data class NormalTicketsDetailsResponse(
    val success: Boolean,
    val errorCode: Int,
    val errorDesc: String,
    val description: String,
    val info: List<NormalTicketInfo>
)
