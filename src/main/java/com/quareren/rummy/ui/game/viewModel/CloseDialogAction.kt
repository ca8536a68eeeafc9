/*
 * Dismisses the given dialog, then finishes the view model's game fragment if one is set, whatever
 * the value of confirmed.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class CloseDialogAction(private val viewModel: TournamentsGameViewModel) : (Boolean, PartialDialog) -> Unit {
  override fun invoke(confirmed: Boolean, dialog: PartialDialog) {
    dialog.dismiss()
    viewModel.gameFragment?.finish()
  }
}
