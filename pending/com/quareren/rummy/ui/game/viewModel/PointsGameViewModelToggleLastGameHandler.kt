/*
 * Handles the server reply to a last-game toggle: a successful model flips isLastGame, while a
 * null or failed model shows a snackbar on the game fragment.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack

internal class PointsGameViewModelToggleLastGameHandler(private val viewModel: PointsGameViewModel) : (BaseModel?) -> Unit {
    override operator fun invoke(model: BaseModel?) {
        if (model != null && model.success) {
            // isLastGame must already hold a value, since the not-null assertion throws otherwise.
            viewModel.isLastGame.value = !viewModel.isLastGame.value!!
        } else {
            val gameFragment = viewModel.gameFragment
            if (gameFragment != null) {
                val description = model?.description
                    ?: (viewModel.getString(R.string.error_in) + " " + viewModel.getString(R.string.enabling_lastgame))
                gameFragment.showSnack(description)
            }
        }
    }

}
