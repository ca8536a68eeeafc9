/*
 * Hides the progress bar, then shows the server error dialog for the request. The message is the
 * JSON object's toString(), which Gson renders as compact JSON text.
 */
package com.quareren.rummy.extensions

import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler
import okhttp3.Request

internal class ServerErrorObjectAction(
    private val progressBarHandler: ProgressBarHandler?,
    private val activity: BaseActivity?,
    private val requestInfo: Request,
    private val element: JsonObject
) :
    () -> Unit {
    override fun invoke() {
        progressBarHandler?.hide()
        activity?.showServerErrorDialog(requestInfo, element.toString())
    }
}
