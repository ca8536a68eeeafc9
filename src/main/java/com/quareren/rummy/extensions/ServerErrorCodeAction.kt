/*
 * Error-path action: hides the progress indicator, then asks the activity, if any, to show its
 * server error dialog for the request, e.g. with the message "Error code: 500" when code is 500.
 */
package com.quareren.rummy.extensions

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler
import kotlin.jvm.internal.Lambda
import okhttp3.Request

internal class ServerErrorCodeAction(
    val progressBarHandler: ProgressBarHandler?,
    val activity: BaseActivity?,
    val requestInfo: Request,
    val code: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke()
    {
        progressBarHandler?.hide()
        activity?.showServerErrorDialog(requestInfo, "Error code: $code")
    }
}
