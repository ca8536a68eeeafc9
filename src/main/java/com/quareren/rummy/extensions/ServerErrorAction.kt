/*
 * Hides the progress bar, then, if an activity is present, shows its server error dialog for the
 * request with the exception's message, which may be null.
 */
package com.quareren.rummy.extensions

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler
import okhttp3.Request

internal class ServerErrorAction(
    private val progressBarHandler: ProgressBarHandler?,
    private val activity: BaseActivity?,
    private val requestInfo: Request,
    private val e: Exception
) :
    () -> Unit {
    override fun invoke() {
        progressBarHandler?.hide()
        activity?.showServerErrorDialog(requestInfo, e.message)
    }
}
