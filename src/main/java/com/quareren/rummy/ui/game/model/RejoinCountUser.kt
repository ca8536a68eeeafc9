/*
 * Pairs a user's unique id with a count of joins.
 */
package com.quareren.rummy.ui.game.model

import androidx.annotation.Keep

@Keep
data class RejoinCountUser(
    val userUniqueId: String,
    val joins: Int,
)
