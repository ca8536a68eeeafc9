/*
 * Holds an optional issue id, which defaults to an empty string.
 */
package com.quareren.rummy.ui.support.models

data class CreateChatInfo(
    val issueId: String? = "",
)
