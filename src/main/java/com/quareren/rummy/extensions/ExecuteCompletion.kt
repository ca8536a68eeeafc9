/*
 * Completes a request: feeds the epoch millis of the response's Date header to calculateDiffrence,
 * hides the progress indicator, then passes a non-null result to the callback.
 */
package com.quareren.rummy.extensions

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler
import kotlin.jvm.internal.Lambda
import okhttp3.Headers
import okhttp3.Request

internal class ExecuteCompletion<T>(
    val headers: Headers,
    val progressBarHandler: ProgressBarHandler?,
    val result: T?,
    val callback: (T) -> Unit,
    val requestInfo: Request,
    val activity: BaseActivity?
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke()
    {
        // Skipped when the header is absent or unparsable, since okhttp's getDate returns null in
        // those cases.
        headers.getDate("Date")?.let { serverTime ->
            calculateDiffrence(serverTime.time)
        }
        progressBarHandler?.hide()
        try {
            result?.let(callback)
        } catch (ex: Exception) {
            // failures inside the callback are ignored
        }
    }
}
