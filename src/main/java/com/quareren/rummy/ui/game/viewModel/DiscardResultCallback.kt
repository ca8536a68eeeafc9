/*
 * Applies the server's reply to a discard. On success it commits the cloned groups and shows the
 * discarded card as the opened card after 550 ms. On failure it may load server melds and shows
 * the error. afterDiscard always follows at 600 ms.
 */
package com.quareren.rummy.ui.game.viewModel

import android.view.View
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel

class DiscardResultCallback(
    private val callback: ((Pair<View, Card>) -> Unit)?,
    private val selectedCard: SelectedCard,
    private val removedCard: Card,
    private val viewModel: PointsGameViewModel,
    private val cardGroupsClone: List<List<Card>>
) : (AnyModel?) -> Unit {
    override fun invoke(model: AnyModel?) {
        if (model?.success == true) {
            callback?.invoke(selectedCard.view to removedCard)
            viewModel.selectedCards.clear()
            viewModel.cardGroups.data = cardGroupsClone
            viewModel.syncCards()
            // Saved before the delayed update replaces the opened card, so it keeps the card shown
            // before this discard.
            viewModel.previousOpennedCard = viewModel._openedCard.data
            viewModel.socketIO.socketHandler.postDelayed(
                { showOpenedCard(viewModel, removedCard) }, 550
            )
        } else {
            // Error code 2 sends validMeldCards as groups of short-form card strings, which
            // replace the local groups.
            if (model != null && model.errorCode == 2) {
                viewModel.cardGroups.data = model.info["validMeldCards"].array
                    .map { group -> group.array.map { card -> Card.fromShortForm(card.string) }.toMutableList() }
                    .toMutableList()
            }
            if (model != null) viewModel._showMsg.data = model.description

        }

        // Runs even on failure or a null reply; at 600 ms on the same handler it follows the 550
        // ms opened-card update.
        viewModel.socketIO.socketHandler.postDelayed(
            { runAfterDiscard(viewModel, removedCard) }, 600
        )
    }

    companion object {
        private fun showOpenedCard(viewModel: PointsGameViewModel, removedCard: Card) {
            viewModel._openedCard.data = removedCard
        }

        private fun runAfterDiscard(viewModel: PointsGameViewModel, removedCard: Card) {
            viewModel.afterDiscard(removedCard.shortForm)
        }
    }
}
