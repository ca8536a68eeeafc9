/*
 * Carries a list of GetUserChatsInfo entries as a BaseModel subclass.
 */
package com.quareren.rummy.ui.support.models

import com.quareren.rummy.base.BaseModel

data class GetUserChatsResponse(
    val info: List<GetUserChatsInfo>
): BaseModel()
