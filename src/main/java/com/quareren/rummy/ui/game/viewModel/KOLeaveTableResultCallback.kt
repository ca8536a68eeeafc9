package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack

internal class KOLeaveTableResultCallback(
    private val callback: () -> Unit,
    private val viewModel: KOGameViewModel
) : (BaseModel?) -> Unit {

    /**
     * Success runs callback, and error code 2 closes the game screen. Anything else, including a
     * null result, shows the server description or a default message.
     */
    override fun invoke(result: BaseModel?) {
        when {
            result?.success == true -> callback()
            result?.errorCode == 2 -> viewModel.gameFragment?.finish()
            else -> viewModel.gameFragment?.showSnack(
                result?.description ?: viewModel.getString(R.string.err_in_leaving_table)
            )
        }
    }
}
