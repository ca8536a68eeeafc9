/*
 * Runs each submitted Runnable later on the main thread by posting it to a Handler on the main
 * looper, never inline on the caller's thread.
 */
package com.quareren.rummy.extensions

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor: Executor {
    private val handler = Handler(Looper.getMainLooper())
    override fun execute(r: Runnable) {
        handler.post(r)
    }
}
