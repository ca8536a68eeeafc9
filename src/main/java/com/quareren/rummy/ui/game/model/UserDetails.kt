/*
 * Per-user summary pairing the user's identifiers with integer points and split amount.
 */
package com.quareren.rummy.ui.game.model

data class UserDetails(
    val splitAmount: Int,
    val totalPoints: Int,
    val userName: String,
    val userUniqueId: String
)
