/*
 * Hides the progress bar and shows the server error dialog for the given request, with the fixed
 * text "Body is null" as the message.
 */
package com.quareren.rummy.extensions

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler
import okhttp3.Request

internal class ServerErrorBodyNullAction(
    private val progressBarHandler: ProgressBarHandler?,
    private val activity: BaseActivity?,
    private val requestInfo: Request
) : () -> Unit {
    override fun invoke() {
        progressBarHandler?.hide()
        activity?.showServerErrorDialog(requestInfo, "Body is null")
    }
}
