package com.quareren.rummy.extensions

import android.os.Handler
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.retrofit.RetryStrategy
import com.quareren.rummy.utils.ProgressBarHandler
import retrofit2.Call

/**
 * Reruns one call after 200 ms with its original settings and callback. Handler() binds to the
 * calling thread's Looper, so invoke must run on a thread that has one.
 */
internal class RetryAfterDelayAction(
    private val call: Call<Any>,
    private val activity: BaseActivity?,
    private val showLoading: Boolean,
    private val retryStrategy: RetryStrategy<*>?,
    private val force: Boolean,
    private val checkIsApisInProgress: Boolean,
    private val callback: (Any) -> Unit,
    private val progressBarHandler: ProgressBarHandler?
) : () -> Unit {
    override fun invoke() {
        // Retry after a 200 ms delay using Handler.postDelayed
        val handler = Handler()
        handler.postDelayed({
            // After the delay, run the same call again with the original callback
            call.execute(activity, showLoading, retryStrategy, force, checkIsApisInProgress, callback)
            progressBarHandler?.hide()
        }, 200)
    }
}
