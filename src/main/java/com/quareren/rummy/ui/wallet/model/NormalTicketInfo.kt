/*
 * Holds one bonus ticket batch with its dates and issued, used, remaining and expired counts.
 */
package com.quareren.rummy.ui.wallet.model

import java.util.Date

data class NormalTicketInfo(
    var id: String,
    val creation_date: Date,
    val bonus_type: String,
    val expiry_date: Date,
    val tickets_issued: Int,
    val tickets_utilised: Int,
    val tickets_remaining: Int? = 0,
    val tickets_expired: Int? = 0
)
