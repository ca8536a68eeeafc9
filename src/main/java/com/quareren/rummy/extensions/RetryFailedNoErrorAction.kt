/*
 * Waits 200 ms after invocation, then retries each queued apiNetworkFailedList entry through
 * executeNoError with this action's loading and error flags. It then clears the list and hides the
 * progress bar.
 */
package com.quareren.rummy.extensions

import android.os.Handler
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler

internal class RetryFailedNoErrorAction(
    private val progressBarHandler: ProgressBarHandler?,
    private val activity: BaseActivity?,
    private val showLoading: Boolean,
    private val showError: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Retry after a 200 ms delay using Handler.postDelayed
        val handler = Handler()
        handler.postDelayed({
            // After the delay, retry all failed requests
            for (failedList in apiNetworkFailedList) {
                failedList.first?.let {
                    // The stored callback is cast to (Any?) -> Unit. Because generics are erased,
                    // only the function type is checked here, not its parameter type.
                    it.executeNoError(
                        activity,
                        showLoading,
                        showError,
                        failedList.second as (Any?) -> Unit
                    )
                }
            }
            // This runs after the loop, so every entry present when the block starts gets one
            // retry before it is removed.
            apiNetworkFailedList.clear()
            progressBarHandler?.hide()
        }, 200)
    }
}
