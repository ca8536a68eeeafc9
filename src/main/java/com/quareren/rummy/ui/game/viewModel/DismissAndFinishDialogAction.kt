/*
 * Dialog callback that ignores its Boolean, dismisses the given PartialDialog, then finishes the
 * game fragment when one is set.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class DismissAndFinishDialogAction(

    private val viewModel: DealsGameViewModel
) : (Boolean, PartialDialog) -> Unit {

    override fun invoke(value1: Boolean, value2: PartialDialog) {
        value2.dismiss()
        viewModel.gameFragment?.finish()
    }

}
