/*
 * Callback that asks the view model to load the player's cards.
 */
package com.quareren.rummy.ui.game.viewModel

class PointsGameFetchMyCardsAction(private val viewModel: PointsGameViewModel): () -> Unit{

    override fun invoke(){
        viewModel.getMyCards()
    }
}
