/*
 * Zero-argument callback whose only effect is clearing the view model's show data.
 */
package com.quareren.rummy.ui.game.viewModel

class PointsGameClearShowDataOnFinishAction(private val viewModel: PointsGameViewModel): () -> Unit{

    override fun invoke(){
        viewModel.clearShowData()
    }
}
