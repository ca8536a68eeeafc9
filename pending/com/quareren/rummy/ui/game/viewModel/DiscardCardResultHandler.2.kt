/*
 * Applies the server's reply to a discard. On success it passes the discarded card's view to the
 * callback, clears the selection, commits the cloned card groups and syncs them, then shows the
 * discarded card as the opened card 550 ms later. On error code 2 it rebuilds the groups from the
 * reply's "validMeldCards". Any non-null failure shows the reply's description.
 */
package com.quareren.rummy.ui.game.viewModel

import android.view.View
import com.github.salomonbrys.kotson.array
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.view.HashHelper

private class DiscardCardResultHandler(
    private val callback: ((Pair<View, Card>) -> Unit)?,
    private val selectedCard: SelectedCard,
    private val removedCard: Card,
    private val viewModel: PoolsGameViewModel,
    private val cardGroupsClone: List<List<Card>>,
) : (AnyModel?) -> Unit {

    override fun invoke(model: AnyModel?) {
        if (model != null && model.success) {
            callback?.invoke(Pair(selectedCard.view, removedCard))
            viewModel.selectedCards.clear()
            viewModel.cardGroups.data = cardGroupsClone
            viewModel.syncCards()
            // Captured before the 550 ms post replaces the opened card, so it holds the card shown
            // before this discard.
            viewModel.previousOpennedCard = viewModel._openedCard.data
            viewModel.socketIO.socketHandler.postDelayed({ showOpenedCard(viewModel, removedCard) }, 550L)
        } else {
            if (model != null && model.errorCode == 2) {
                // Each inner JSON array becomes one group, with its cards parsed through
                // HashHelper.addCard.
                viewModel.cardGroups.data = model["validMeldCards"].array.map { group ->
                    val cards = ArrayList<Card>()
                    for (card in group.array) {
                        HashHelper.addCard(card, "card", card, Card.Companion, cards)
                    }
                    cards.toMutableList()
                }.toMutableList()
            }
            if (model != null) viewModel._showMsg.data = model.description
        }
        // Runs for success, failure and a null model alike. At 600 ms it follows the 550 ms
        // opened-card update posted on the same handler.
        viewModel.socketIO.socketHandler.postDelayed({ runAfterDiscard(viewModel, removedCard) }, 600L)
    }

    companion object {

        fun showOpenedCard(viewModel: PoolsGameViewModel, removedCard: Card) {
            viewModel._openedCard.data = removedCard
        }

        fun runAfterDiscard(viewModel: PoolsGameViewModel, removedCard: Card) {
            viewModel.afterDiscard(removedCard.shortForm)
        }
    }
}
