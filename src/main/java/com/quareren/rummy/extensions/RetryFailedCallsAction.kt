/*
 * Waits 200 ms after being invoked, then runs again every entry queued in the shared
 * apiNetworkFailedList, empties that list and hides the progress bar. Each entry pairs a call with
 * its callback, and every retry reuses the loading, strategy, force and in-progress options given
 * to this action.
 */
package com.quareren.rummy.extensions

import android.os.Handler
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.retrofit.RetryStrategy
import com.quareren.rummy.utils.ProgressBarHandler

internal class RetryFailedCallsAction(
    private val progressBarHandler: ProgressBarHandler?,
    private val activity: BaseActivity?,
    private val showLoading: Boolean,
    private val retryStrategy: RetryStrategy<*>?,
    private val force: Boolean,
    private val checkIsApisInProgress: Boolean
) : () -> Unit {
    override fun invoke() {
        // Retry after a 200 ms delay using Handler.postDelayed
        val handler = Handler()
        // Handler() binds to the Looper of the invoking thread, so the action must be invoked on a
        // thread that has one, and the block later runs on that same thread.
        handler.postDelayed({
            // After the delay, retry all failed requests
            for (failedList in apiNetworkFailedList) {
                // An entry whose call is null is skipped, but the clear below still removes it.
                failedList.first?.let {
                    it.execute(
                        activity,
                        showLoading,
                        retryStrategy,
                        force,
                        checkIsApisInProgress,
                        failedList.second
                    )
                }
            }
            // Clearing only after the loop means each entry present when the block starts is
            // retried once and then dropped. Clearing first would leave nothing to iterate.
            apiNetworkFailedList.clear()
            progressBarHandler?.hide()
        }, 200)
    }
}
