/*
 * Packages a callback with its result as a no-argument function that delivers the result when
 * invoked.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class CallbackInvoker40(
    val callback: (Any?) -> Unit,
    val result: Any?,
    val eventName: String,
    val request: JsonObject,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        // An Exception from the callback is printed and swallowed, so the caller of invoke never
        // sees it.
        try {
            callback.invoke(result)
        } catch (ex: Exception) {
            ex.printTrace()
            runOnMain { }
        }
    }

}
