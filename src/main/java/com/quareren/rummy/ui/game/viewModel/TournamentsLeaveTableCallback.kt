package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack

/**
 * Success runs callback, errorCode 2 closes the game screen, and anything else, null included,
 * shows the description or a default error.
 */
internal class TournamentsLeaveTableCallback(
    private val callback: () -> Unit,
    private val viewModel: TournamentsGameViewModel
) : (BaseModel?) -> Unit {
    override fun invoke(response: BaseModel?) {
        if (response != null && response.success) callback()
        else if (response != null && response.errorCode == 2) viewModel.gameFragment?.finish()
        else viewModel.gameFragment?.showSnack(response?.description ?: viewModel.getString(R.string.err_in_leaving_table))
    }
}
