/*
 * Wraps an optional one-argument callback as a no-argument function that passes it null; a null
 * callback does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import kotlin.jvm.functions.Function0 as NullaryFunction
import kotlin.jvm.functions.Function1 as ResultCallback

class SendUserMessageCallback(val callback: ResultCallback<Any?, Unit>?) : NullaryFunction<Unit> {
    override operator fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        callback?.invoke(null)
    }
}
