/*
 * Zero-argument action that passes the stored response to a non-null callback when invoked. Any
 * exception the callback throws is caught and printed rather than propagated. The event name,
 * request and view model are set in the constructor together with the callback and response.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import kotlin.jvm.internal.Lambda

@JvmSuppressWildcards
class CutCardsDeliverAction : Lambda<Unit>, () -> Unit{
    /**
     * Handed to the callback unchanged and may be null.
     */
    private var response: Any?
    private lateinit var request: JsonObject
    private lateinit var socketViewModel: SocketIOViewModel
    /**
     * Not nullable, unlike the callback in CutCardsCallbackAction, so invoke calls it without a
     * null check.
     */
    private var callback: (Any?) -> Unit
    private  var eventName: String = ""

    constructor(
        callback: (Any?) -> Unit,
        response: Any?,
        eventName: String,
        request: JsonObject,
        socketViewModel: SocketIOViewModel
    ) : super(0) {
        this.eventName = eventName
        this.response = response
        this.request = request
        this.callback = callback
        this.socketViewModel =socketViewModel
    }

    override fun invoke() {
        try {
            callback.invoke(response)

        }
        catch (ex: Exception) {
            ex.printTrace()
            runOnMain {
            }
        }
    }

}
