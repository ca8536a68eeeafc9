/*
 * Creates a new Handler on each call, tied to the calling thread's Looper.
 */
package com.quareren.rummy.ui.game.view

import android.os.Handler

object HandlerProvider : Function0<Handler> {
    override fun invoke(): Handler = Handler()
}
