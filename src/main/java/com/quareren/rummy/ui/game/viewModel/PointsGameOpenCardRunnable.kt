/*
 * Runnable that parses the turn's open card from its short form and publishes the result to the
 * view model's opened-card data.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.ui.game.model.PlayerTurn

class PointsGameOpenCardRunnable(private val viewModel: PointsGameViewModel, private val playerTurn: PlayerTurn): Runnable{

    override fun run(){
        // A null openCard fails at !! and, like a parse failure, is logged and stored as a null
        // card.
        val card:Card?=try { Card.fromShortForm(playerTurn.openCard!!) }catch(ex:Exception){ex.printTrace();null}
        viewModel._openedCard.data=card
    }
}
