/*
 * Restore-cancelled dialog action: ignores its Boolean, dismisses the dialog, then finishes the
 * game fragment if one is present.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class PoolsRestoreCancelledCallback(
    val viewModel: PoolsGameViewModel
) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(p1: Boolean, it: PartialDialog) {
        it.dismiss()
        viewModel.gameFragment?.finish()
    }
}
