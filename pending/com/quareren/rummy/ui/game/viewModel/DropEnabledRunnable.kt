/*
 * Runs when a drop is enabled. It resets the drop pair to NOT_DROPPED and false, then sets the
 * show state with an empty tag, or with "endGame" once _gameEnded holds a value.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.view.HashHelper
import helpers.PairHelper

class DropEnabledRunnable(val viewModel: PoolsGameViewModel) : Runnable {
    override fun run() {
        PairHelper.setPairValue(Droptype.NOT_DROPPED, false, viewModel._dropEnabled)
        if (viewModel._gameEnded.value == null) {
            HashHelper.setShowState(
                "",
                true,
                viewModel._show
            )
        } else {
            HashHelper.setShowState(
                "endGame",
                true,
                viewModel._show
            )
            // Only in the ended case, the serverEvent, tablePlayers and gameEvent listeners are
            // removed 3000 ms after the endGame show state is set.
            viewModel.socketIO.socketHandler.postDelayed({
                viewModel.socketIO.socket.off("serverEvent")
                viewModel.socketIO.socket.off("tablePlayers")
                viewModel.socketIO.socket.off("gameEvent")
            }, 3000)
        }
    }
}
