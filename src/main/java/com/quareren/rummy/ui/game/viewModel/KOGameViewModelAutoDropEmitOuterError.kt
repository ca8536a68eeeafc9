/*
 * Carries an exception from the ack's outer handler with event, request and raw reply values;
 * invoke has an empty body.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

@Suppress("NAME_SHADOWING")
class KOGameViewModelAutoDropEmitOuterError(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val values: Array<out Any?>,
    val viewModel: SocketIOViewModel): (() -> Unit) {
    override fun invoke() {
    }
}
