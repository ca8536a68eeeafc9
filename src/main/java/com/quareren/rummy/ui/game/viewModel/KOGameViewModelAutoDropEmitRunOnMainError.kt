/*
 * Carries an exception thrown by the reply callback, with event, request and parsed reply; invoke
 * has an empty body.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

@Suppress("NAME_SHADOWING")
class KOGameViewModelAutoDropEmitRunOnMainError(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val r: Any?,
    val viewModel: SocketIOViewModel): (() -> Unit) {
    override fun invoke() {
    }
}
