/*
 * Wraps a nullable CreateChatInfo, so callers must null-check info.
 */
package com.quareren.rummy.ui.support.models

import com.quareren.rummy.base.BaseModel

data class CreateChatResponse(
    val info: CreateChatInfo?
) : BaseModel()
