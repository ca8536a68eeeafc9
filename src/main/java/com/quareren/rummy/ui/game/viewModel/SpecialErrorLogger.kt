/*
 * Sends one server log line, prefixed "receiving event in socket view model", that carries the
 * exception's frameCrash text when invoked.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.serverLogger

class SpecialErrorLogger(
    private val ex: Exception,
    private val eventName: String,
    private val payload: Any?,
    private val viewModel: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {
        "receiving event in socket view model ${ex.frameCrash()}".serverLogger()
    }

}
