/*
 * Waits 200 ms after invocation, then runs again each entry queued in apiNetworkFailedList with
 * this action's options, clears the list and hides the progress bar. Each retry sits in its own
 * try block, so an exception from one entry is swallowed and the loop goes on with the next.
 */
package com.quareren.rummy.extensions

import android.os.Handler
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.retrofit.RetryStrategy
import com.quareren.rummy.utils.ProgressBarHandler

internal class RetryFailedCallsSafeAction(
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
        handler.postDelayed({
            // After the delay, retry all failed requests, ignoring any that throw
            for (failedList in apiNetworkFailedList) {
                // Catching inside the loop, not around it, means one throwing entry does not skip
                // the later entries, the clear or the hide.
                try {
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
                } catch (e: Exception) {}
            }
            // The list is emptied whether each retry succeeded or threw, so a swallowed failure is
            // not retried by this action again.
            apiNetworkFailedList.clear()
            progressBarHandler?.hide()
        }, 200)
    }
}
