/*
 * Describes one seat's split entry, with mutable fields for the amount, the confirmation and the
 * split state.
 */
package com.quareren.rummy.ui.game.model

data class SplitUser(
    val _id: String,
    val seatNo: Int,
    var splitAmount: Double,
    val status: String,
    val totalPoints: Double,
    var confirmSplit: String?,
    val userName: String,
    val userUniqueId: String,
    var till:Long = 0,
    var isSplit: Boolean = false
)
