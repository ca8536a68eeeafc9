package com.quareren.rummy.extensions

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import retrofit2.Response

internal class ErrorBodyDetailAction(
    private val response: Response<*>,
    private val progressBarHandler: ProgressBarHandler?,
    private val activity: BaseActivity?
) : () -> Unit {
    override fun invoke() {
        // The error body can be read only once. A missing or unreadable detail falls back to the
        // response message.
        progressBarHandler?.hide()
        val detail = runCatching { response.errorBody()?.string()?.toJsonTree()!!["detail"].string }
            .getOrNull() ?: response.message()
        activity?.showErrorDialog(detail, true)
    }
}
