/*
 * Clears the endpoint's in-progress mark, then passes the stored result to the callback. Any
 * exception from either step is logged, not rethrown.
 */
package com.quareren.rummy.extensions

import android.util.Log
import com.quareren.rummy.base.BaseActivity
import kotlin.jvm.internal.Ref
import okhttp3.Request

class ExecuteNoErrorCompletion(private val endPoint: String, private val callback: (Any?) -> Unit, private val result: Ref.ObjectRef<out Any?>, private val requestInfo: Request, private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        try {
            // This runs before the callback, so the endpoint is already cleared when the callback
            // runs.
            com.quareren.rummy.extensions.apisInProgress.remove(endPoint)
            callback(result.element)
        } catch (e: Exception) {
            // Errors thrown by the callback are logged.
            Log.e("ExecuteNoErrorCompletion", "Completion callback failed for $endPoint", e)
        }
    }

}
