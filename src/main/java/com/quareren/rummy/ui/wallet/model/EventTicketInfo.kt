/*
 * Describes a ticket: tourney_tag and is_ticket_expiry are read-only, while id, the utilization
 * flag, exp_date and source can be reassigned.
 */
package com.quareren.rummy.ui.wallet.model

import java.util.Date

data class EventTicketInfo(
    var id: Int,
    val tourney_tag: String,
    val is_ticket_expiry: Boolean,
    var is_ticket_utilized: Boolean,
    var exp_date: Date,
    var source : String
)
