/*
 * Handles the server's reply to a leave-table request. On success it runs the supplied callback.
 * Otherwise it shows a snackbar on the game fragment with the reply's description, or with the
 * default leave-table error string.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack

class LeaveTableResultCallback(
    private val callback: () -> Unit,
    private val viewModel: DealsGameViewModel
) : (BaseModel?) -> Unit {
    override fun invoke(p1: BaseModel?) {
        // A null reply counts as failure, because null?.success is null and not true.
        if (p1?.success == true) {
            callback.invoke()
        } else {
            // With no game fragment attached, the failure shows nothing.
            viewModel.gameFragment?.let {
                it.showSnack(
                    p1?.description ?: viewModel.getString(
                        R.string.err_in_leaving_table
                    )
                )
            }
        }
    }
}
