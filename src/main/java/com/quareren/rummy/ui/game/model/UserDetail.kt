/*
 * Carries only a user's deposit status, kept as a raw string.
 */
package com.quareren.rummy.ui.game.model

data class UserDetail(
    val deposit_status : String,
)
