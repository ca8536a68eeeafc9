/*
 * Marks the game complete, then sets the show state with an empty tag and true.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.HashHelper

class GameCompleteRunnable(val viewModel: PoolsGameViewModel) : Runnable {
    override fun run() {
        viewModel._gameComplete.data = true
        HashHelper.setShowState("", true, viewModel._show)
    }
}
