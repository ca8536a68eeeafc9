/*
 * Dialog callback for the game-ended alert: it dismisses the dialog and finishes the game
 * fragment, whatever the yes flag says.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog
import kotlin.jvm.internal.Lambda

internal class PoolsGameViewModelGetActiveGamesEndedLambda(val viewModel: PoolsGameViewModel) : Lambda<Unit>(2),
  (Boolean, PartialDialog) -> Unit {
  override fun invoke(yes: Boolean, dialog: PartialDialog) {
    dialog.dismiss()
    viewModel.gameFragment?.finish()
  }
}
