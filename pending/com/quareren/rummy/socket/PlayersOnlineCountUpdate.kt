package com.quareren.rummy.socket

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.extensions.toJsonTree
import ld.o_2

class PlayersOnlineCountUpdate(
    private val viewModel: GlobalSocketViewModel,
    private val model:Any):()->Unit{
    /**
     * toString() gives JSON text, so a string "playersOnline" keeps its quotes.
     */
    override fun invoke() {
        viewModel.playersOnlineCount.value = o_2.R1(model.toJsonTree()["playersOnline"].toString(), ".")
    }
}
