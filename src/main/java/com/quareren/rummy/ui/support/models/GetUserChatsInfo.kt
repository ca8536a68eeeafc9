/*
 * Describes one chat entry by topic, subtopic and issue; every field has a default.
 */
package com.quareren.rummy.ui.support.models

import java.io.Serializable

data class GetUserChatsInfo(
    val chatSummary: ChatSummary? = null,
    val topic: String = "",
    val subTopic: String = "",
    val issueId: String = "",
    var isFooter: Boolean = false
) : Serializable
