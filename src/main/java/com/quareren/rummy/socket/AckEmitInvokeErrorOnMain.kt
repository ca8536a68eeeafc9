/*
 * Carries the event name, exception, request and parsed result for the step that is scheduled when
 * the caller's callback throws.
 */
package com.quareren.rummy.socket

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class AckEmitInvokeErrorOnMain(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val result: Any?,
    private val viewModel: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {
    }
}
