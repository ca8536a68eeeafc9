/*
 * Groups user id lists as waiting, rejoined or dropped; any list may be null.
 */
package com.quareren.rummy.ui.game.model

import androidx.annotation.Keep

@Keep
data class RejoinedUsers(
    val waitingUsers: MutableList<String>? = null,
    val rejoinedUsers: MutableList<String>? = null,
    val droppedUsers: MutableList<String>? = null,
    val totalPoints: Int = 0
)
