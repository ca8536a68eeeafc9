/*
 * Zero-argument callback that clears the view model's show data when invoked.
 */
package com.quareren.rummy.ui.game.viewModel

class PointsGameClearShowDataAction(private val viewModel: PointsGameViewModel): () -> Unit{

    override fun invoke(){
        viewModel.clearShowData()
    }
}
