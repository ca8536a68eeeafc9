/*
 * Wraps a list of Chats entries as a BaseModel payload.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel

data class ChatList(val info: List<Chats>) : BaseModel()
