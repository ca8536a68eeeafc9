/*
 * Applies the server's reply to a discard. Success commits the cloned card groups and shows the
 * discarded card as the opened card after 550 ms; an errorCode of 2 restores the server's valid
 * meld groups instead. Both paths call afterDiscard 600 ms later, so on success it runs about 50
 * ms after the opened card changes.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.string

import com.github.salomonbrys.kotson.get

import android.view.View
import com.github.salomonbrys.kotson.array
import com.quareren.rummy.base.AnyModel

class DiscardCardResultHandler(
    private val callback: ((Pair<View, Card>) -> Unit)?,
    private val selectedCard: SelectedCard,
    private val removedCard: Card,
    private val viewModel: KOGameViewModel,
    private val cardGroupsClone: List<List<Card>>
) : (AnyModel?) -> Unit {

    override fun invoke(data: AnyModel?) {
        if (data != null && data.success) {
            callback?.invoke(selectedCard.view to removedCard)
            viewModel.selectedCards.clear()
            viewModel.cardGroups.data = cardGroupsClone
            viewModel.syncCards()
            // Saved before the delayed update so the card that was showing can still be read.
            viewModel.previousOpennedCard = viewModel._openedCard.data
            viewModel.socketIO.socketHandler.postDelayed({
                viewModel._openedCard.data = removedCard
            }, 550)
        } else {
            // Error code 2 carries the valid meld groups to put back on the table
            if (data != null && data.errorCode == 2) {
                viewModel.cardGroups.data = data.info["validMeldCards"].array.map { group ->
                    group.array.map { card ->
                        Card.fromShortForm(card.string)
                    }.toMutableList()
                }.toMutableList()
            }
            // A null reply shows no message but still reaches afterDiscard below.
            if (data != null) viewModel._showMsg.data = data.description
        }
        viewModel.socketIO.socketHandler.postDelayed({
            viewModel.afterDiscard(removedCard.shortForm)
        }, 600)
    }
}
