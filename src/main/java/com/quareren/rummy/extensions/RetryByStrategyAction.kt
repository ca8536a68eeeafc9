/*
 * Strategy-driven re-run of a request: invoking it posts a task that, after 200 ms, passes the
 * stored call, options and callback back to the execute extension, then hides the progress
 * indicator.
 */
package com.quareren.rummy.extensions

import android.os.Handler
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.retrofit.RetryStrategy
import com.quareren.rummy.utils.ProgressBarHandler
import kotlin.jvm.internal.Lambda
import retrofit2.Call

internal class RetryByStrategyAction<T>(
    val thisExecute: Call<T>,
    val activity: BaseActivity?,
    val showLoading: Boolean,
    val retryStrategy: RetryStrategy<*>?,
    val force: Boolean,
    val checkIsApisInProgress: Boolean,
    val callback: (T) -> Unit,
    val progressBarHandler: ProgressBarHandler?
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Must run on a thread that has a Looper, because the no-argument Handler binds to the calling
     * thread's Looper.
     */
    override fun invoke()
    {
        // retry the call after a short delay
        Handler().postDelayed({
            thisExecute.execute(
                activity, showLoading, retryStrategy, force,
                checkIsApisInProgress, callback
            )
            progressBarHandler?.hide()
        }, 200L)
    }
}
