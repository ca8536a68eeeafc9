/*
 * Carries the event name, exception, request and raw response arguments, typed Array<Any?>, as an
 * error step to run on the main thread.
 */
package com.quareren.rummy.socket

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class PlainEmitArgsErrorOnMain(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<Any?>,
    private val viewModel: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {
    }
}
