/*
 * Wraps Retrofit's enqueue in two forms that share the global apisInProgress endpoint set and the
 * apiNetworkFailedList replay queue. Each call adds its endpoint to the set and shows the loader
 * through a main-thread action. Each outcome is then passed to one action object run by runOnMain.
 * execute sorts outcomes into success, retry, maintenance and error paths, while executeNoError
 * sends every outcome to its callback. On a network failure, either form stores a clone of the
 * call with its callback, so the dialog's retry action can send it again.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.retrofit.RetryStrategy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.jvm.internal.Ref

/**
 * Runs the call in the background and hands the body to [callback] on the main thread.
 * Shows the progress bar when [showLoading]; skips the call when [checkIsApisInProgress] and the
 * same endpoint is already in flight. A network failure opens the network dialog, whose retry
 * replays every failed call; a server error opens the server-error dialog; 5xx opens the
 * maintenance sheet. [retryStrategy] retries a reply its predicate rejects, up to its times.
 */
fun <T> Call<T>.execute(
    activity: Activity? = null,
    showLoading: Boolean = false,
    retryStrategy: RetryStrategy<*>? = null,
    force: Boolean = false,
    checkIsApisInProgress: Boolean = false,
    callback: (T) -> Unit
) {
    val call = this
    val base = activity as? BaseActivity
    val requestInfo = request()
    val endPoint = requestInfo.url.getEndPoint()
    // The duplicate guard applies only when the caller asks for it and does not force. Otherwise
    // the endpoint is added again even while the same endpoint is in flight.
    if (checkIsApisInProgress && !force && apisInProgress.contains(endPoint)) return
    apisInProgress.add(endPoint)
    // The loader is used only when showLoading is set and the activity is a BaseActivity.
    // Otherwise every action below gets null and shows nothing.
    val progressBarHandler = if (showLoading) base?.progressBarHandler else null
    runOnMain(ExecuteShowProgressAction(progressBarHandler, endPoint))
    enqueue(object : Callback<T> {
        override fun onResponse(c: Call<T>, response: Response<T>) {
            apisInProgress.remove(endPoint)
            val body = response.body()
            when {
                response.isSuccessful && body != null -> {
                    @Suppress("UNCHECKED_CAST")
                    val strategy = retryStrategy as RetryStrategy<T>?
                    if (strategy != null && strategy.times > 0 && strategy.predicate(body, strategy.times)) {
                        // The same strategy object travels into the retry, so the count is shared.
                        // With times 2, two rejected replies are retried, and the third reply
                        // reaches the callback even if rejected.
                        strategy.times--
                        runOnMain(RetryByStrategyAction(call.clone(), base, showLoading, strategy, force, checkIsApisInProgress, callback, progressBarHandler))
                    } else {
                        runOnMain(ExecuteCompletion(response.headers(), progressBarHandler, body, callback, requestInfo, base))
                    }
                }
                // This is checked after the success branch, so the next case only catches a 2xx
                // reply with a null body. The else takes the remaining codes, such as 404.
                response.code() >= 500 -> runOnMain(ShowMaintenanceSheetAction(progressBarHandler, base))
                response.isSuccessful -> runOnMain(ServerErrorBodyNullAction(progressBarHandler, base, requestInfo))
                else -> runOnMain(ServerErrorCodeAction(progressBarHandler, base, requestInfo, response.code()))
            }
        }

        override fun onFailure(c: Call<T>, t: Throwable) {
            apisInProgress.remove(endPoint)
            // Only an I/O failure of a call that was not cancelled is queued for replay. Any other
            // throwable, such as a converter error, takes the server-error path.
            if (t is java.io.IOException && !c.isCanceled) {
                @Suppress("UNCHECKED_CAST")
                apiNetworkFailedList.add(call.clone() as Call<Any> to (callback as (Any) -> Unit))
                runOnMain {
                    progressBarHandler?.hide()
                    activity?.networkErrorDialog {
                        RetryFailedCallsAction(progressBarHandler, base, showLoading, null, force, checkIsApisInProgress).invoke()
                    }
                }
            } else {
                runOnMain(ServerErrorAction(progressBarHandler, base, requestInfo, Exception(t)))
            }
        }
    })
}

/**
 * Like execute, but every outcome ends in [callback]: the body, or null on any failure (after the
 * network dialog when [showError]).
 */
fun <T> Call<T>.executeNoError(
    activity: Activity? = null,
    showLoading: Boolean = false,
    showError: Boolean = false,
    callback: (T?) -> Unit
) {
    val call = this
    val base = activity as? BaseActivity
    val requestInfo = request()
    val endPoint = requestInfo.url.getEndPoint()
    val progressBarHandler = if (showLoading) base?.progressBarHandler else null
    runOnMain(ShowProgressAction(progressBarHandler, endPoint))
    apisInProgress.add(endPoint)
    // The body is held in a reference that the completion action reads when it runs on the main
    // thread.
    val result = Ref.ObjectRef<T?>()
    enqueue(object : Callback<T> {
        override fun onResponse(c: Call<T>, response: Response<T>) {
            response.headers().getDate("Date")?.let { calculateDiffrence(it.time) }
            result.element = response.body()
            runOnMain(HideProgressNoErrorAction(progressBarHandler))
            @Suppress("UNCHECKED_CAST")
            if (base != null) runOnMain(ExecuteNoErrorCompletion(endPoint, callback as (Any?) -> Unit, result, requestInfo, base))
            else runOnMain { apisInProgress.remove(endPoint); callback(result.element) }
        }

        override fun onFailure(c: Call<T>, t: Throwable) {
            apisInProgress.remove(endPoint)
            runOnMain {
                progressBarHandler?.hide()
                // Without showError, on a non-I/O failure, or with no activity, the callback gets
                // null at once and nothing is queued.
                if (showError && t is java.io.IOException && activity != null) {
                    @Suppress("UNCHECKED_CAST")
                    apiNetworkFailedList.add(call.clone() as Call<Any> to (callback as (Any) -> Unit))
                    activity.networkErrorDialog {
                        RetryFailedNoErrorAction(progressBarHandler, base, showLoading, showError).invoke()
                    }
                } else callback(null)
            }
        }
    })
}

