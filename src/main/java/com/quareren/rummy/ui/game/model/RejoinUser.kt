/*
 * Describes one seated user in a rejoin list; status alone can change.
 */
package com.quareren.rummy.ui.game.model

import androidx.annotation.Keep

@Keep
data class RejoinUser(
    val _id: String,
    val seatNo: Int,
    var status: String,
    val totalPoints: Int,
    val userName: String,
    val userUniqueId: String,
    val rejoinTill: Long = 0L
)
