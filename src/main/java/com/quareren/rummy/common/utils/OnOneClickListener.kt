/*
 * Debounces clicks: a click fires onOneClick only if 300 ms have passed since any listener's last
 * accepted click, and minClockInterval has passed since this listener's.
 */
package com.quareren.rummy.common.utils

import android.os.SystemClock
import android.view.View
import com.quareren.rummy.extensions.globalButtonClickTIme

abstract class OnOneClickListener(private val minClockInterval: Long /*interval in milliseconds*/) :
    View.OnClickListener {
    private var lastClickTime: Long = 0
    abstract fun onOneClick(v: View)
    override fun onClick(v: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        val globalTime = currentClickTime - globalButtonClickTIme
        val elapsedTime = currentClickTime - lastClickTime

        if (globalTime < 300)
            return

        // Example: with an interval of 500 and an accepted click at 1000, a click at 1400 passes
        // the global gate, but 400 < 500 drops it.
        if (elapsedTime > minClockInterval) {
            lastClickTime = currentClickTime

            globalButtonClickTIme = currentClickTime
            onOneClick(v)
        }

    }

}
