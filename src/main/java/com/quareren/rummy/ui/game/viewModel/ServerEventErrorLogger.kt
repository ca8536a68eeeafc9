/*
 * Logs an exception raised while handling a socket event as an error; only the exception appears
 * in the message.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.e

class ServerEventErrorLogger(private val ex: Exception, private val eventName: String, private val payload: Any?, private val socketViewModel: SocketIOViewModel) : () -> Unit {
    override fun invoke() = handle()

    private fun handle() {
        "receiving event in socket view model $ex".e()
    }
}
