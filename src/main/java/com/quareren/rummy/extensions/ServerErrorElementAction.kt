/*
 * Hides the progress bar, then shows the server error dialog for the request. The message is the
 * JSON element's toString(), which Gson renders as compact JSON text.
 */
package com.quareren.rummy.extensions

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler
import okhttp3.Request

internal class ServerErrorElementAction(
    private val progressBarHandler: ProgressBarHandler?,
    private val activity: BaseActivity?,
    private val requestInfo: Request,
    private val element: JsonElement
) :
    () -> Unit {
    override fun invoke() {
        progressBarHandler?.hide()
        activity?.showServerErrorDialog(requestInfo, element.toString())
    }
}
