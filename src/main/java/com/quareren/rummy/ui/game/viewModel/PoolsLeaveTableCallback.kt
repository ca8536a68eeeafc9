package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack

internal class PoolsLeaveTableCallback(
        private val callback: () -> Unit,
        private val viewModel: PoolsGameViewModel,
) : (BaseModel?) -> Unit {

    /**
     * Error code 2 closes the game screen; any other failure, including a null result, shows the
     * server description or a default message.
     */
    override fun invoke(it: BaseModel?) {
        if (it != null && it.success) {
            callback.invoke()
        } else if (it != null && it.errorCode == 2) {
            viewModel.gameFragment?.finish()
        } else {
            viewModel.gameFragment?.showSnack(
                    it?.description ?: viewModel.getString(R.string.err_in_leaving_table)
            )
        }
    }
}
