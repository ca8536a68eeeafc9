/*
 * Stores the model's playersOnline value as text on the global online count, cutting off any
 * decimal part, so 42.0 becomes 42.
 */
package com.quareren.rummy.socket

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.extensions.toJsonTree

class PlayersOnlineCountUpdate(
    private val viewModel: GlobalSocketViewModel,
    private val model:Any):()->Unit{
    override fun invoke() {
        viewModel.playersOnlineCount.value = model.toJsonTree()["playersOnline"].toString().substringBefore(".")
    }
}
