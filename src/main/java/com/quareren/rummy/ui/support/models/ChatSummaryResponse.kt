/*
 * Wraps a list of chat messages in a BaseModel response.
 */
package com.quareren.rummy.ui.support.models

import com.quareren.rummy.base.BaseModel

data class ChatSummaryResponse(
    val info: List<ChatSummary>
) : BaseModel()
