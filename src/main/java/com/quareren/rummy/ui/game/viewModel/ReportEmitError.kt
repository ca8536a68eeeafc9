/*
 * Carries an emit failure's event, exception, request, result and view model; invoking it runs
 * doNothing, which returns Unit without effect.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class ReportEmitError(private val eventName: String, private val ex: Exception, private val request: JsonObject, private val result: Any?, private val socketViewModel: SocketIOViewModel) : () -> Unit {

    override fun invoke() {
        doNothing()
    }

    fun doNothing(): Unit = run { }
}
