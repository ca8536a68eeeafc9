/*
 * Carries the event name, exception, request and acknowledgement arguments for the step that
 * AckEmitCallback schedules when its response handling fails.
 */
package com.quareren.rummy.socket

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class AckEmitSendErrorOnMain(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val viewModel: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {
    }
}
