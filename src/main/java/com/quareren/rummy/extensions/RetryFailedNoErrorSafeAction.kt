/*
 * Waits 200 ms, on the Looper of the invoking thread, and then retries each apiNetworkFailedList
 * entry that has a call through executeNoError, using the given loading and error flags. It then
 * clears the list and hides the progress bar.
 */
package com.quareren.rummy.extensions

import android.os.Handler
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler

internal class RetryFailedNoErrorSafeAction(
    private val progressBarHandler: ProgressBarHandler?,
    private val activity: BaseActivity?,
    private val showLoading: Boolean,
    private val showError: Boolean
) : () -> Unit {
    override fun invoke() {
        // Retry after a 200 ms delay using Handler.postDelayed
        val handler = Handler()
        handler.postDelayed({
            // After the delay, retry all failed requests
            for (failedList in apiNetworkFailedList) {
                failedList.first?.let {
                    // The callback is cast unchecked to (Any?) -> Unit to match what
                    // executeNoError takes.
                    it.executeNoError(activity, showLoading, showError, failedList.second as (Any?) -> Unit)
                }
            }
            apiNetworkFailedList.clear()
            progressBarHandler?.hide()
        }, 200)
    }
}
