/*
 * Main-thread step that invokes an optional callback with null and does nothing when the callback
 * is absent.
 */
package com.quareren.rummy.socket

class PlainEmitNullCallback(private val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
