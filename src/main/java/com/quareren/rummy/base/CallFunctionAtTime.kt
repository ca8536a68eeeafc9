/*
 * Runs function once on the handler's thread after delay milliseconds.
 */
package com.quareren.rummy.base

import android.os.Handler

fun callFunctionAtTime(handler: Handler, delay: Long, function: () -> Unit) {
    handler.postDelayed({
        function()
    }, delay)
}
