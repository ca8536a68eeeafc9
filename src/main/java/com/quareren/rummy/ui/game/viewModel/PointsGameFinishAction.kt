/*
 * Callback that finishes the game fragment, doing nothing when none is attached.
 */
package com.quareren.rummy.ui.game.viewModel

class PointsGameFinishAction(private val viewModel: PointsGameViewModel): () -> Unit{

    override fun invoke(){
        viewModel.gameFragment?.finish()
    }
}
