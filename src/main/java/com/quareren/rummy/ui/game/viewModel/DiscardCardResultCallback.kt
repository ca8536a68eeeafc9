/*
 * Handles the server's reply to a card discard. On success it applies the prepared card-group
 * clone and, after 550 ms, shows the discarded card as the opened card. On failure it may rebuild
 * the groups from the server's valid melds and shows the server's message. Both paths end by
 * calling afterDiscard 600 ms later, so on success that call comes after the opened-card update.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.get
import android.view.View
import com.github.salomonbrys.kotson.array
import com.quareren.rummy.base.AnyModel

class DiscardCardResultCallback(
    val callback: ((Pair<View, Card>) -> Unit)?,
    val selectedCard: SelectedCard,
    val removedcard: Card,
    val viewModel: DealsGameViewModel,
    val cardGroupsClone: List<List<Card>>
) : (AnyModel?) -> Unit {
    override fun invoke(model: AnyModel?) {
        if (model != null && model.success) {
            callback?.invoke(Pair(selectedCard.view, removedcard))
            viewModel.selectedCards.clear()
            viewModel.cardGroups.data = cardGroupsClone
            viewModel.syncCards()
            viewModel.previousOpennedCard = viewModel._openedCard.data
            viewModel.socketIO.socketHandler.postDelayed({ showOpenedCard(viewModel, removedcard) }, 550)
        } else {
            // errorCode 2 replaces the groups with info.validMeldCards, one group per inner array
            // of short-form strings. A null model shows no message, but afterDiscard still runs.
            if (model != null && model.errorCode == 2) {
                // Restore the card groups from the server's valid melds
                viewModel.cardGroups.data =
                    model.info["validMeldCards"].array.map { group ->
                        group.array.map { card -> Card.fromShortForm(card.string) }.toMutableList()
                    }.toMutableList()
            }
            if (model != null) viewModel._showMsg.data = model.description
        }
        viewModel.socketIO.socketHandler.postDelayed({ runAfterDiscard(viewModel, removedcard) }, 600)
    }
    private fun runAfterDiscard(viewModel: DealsGameViewModel, card: Card) {
        viewModel.afterDiscard(card.shortForm)
    }
    private fun showOpenedCard(viewModel: DealsGameViewModel, card: Card) {
        viewModel._openedCard.data = card
    }
}
