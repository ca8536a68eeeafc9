/*
 * Dialog callback that ignores the Boolean, dismisses the PartialDialog first, then finishes the
 * game fragment if it is not null.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class DismissAndFinishDialogCopyAction(

    private val viewModel: DealsGameViewModel
) : (Boolean, PartialDialog) -> Unit {

    override fun invoke(value1: Boolean, value2: PartialDialog) {
        value2.dismiss()
        viewModel.gameFragment?.finish()
    }

}
