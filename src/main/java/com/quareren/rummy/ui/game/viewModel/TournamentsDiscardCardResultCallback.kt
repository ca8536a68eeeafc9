package com.quareren.rummy.ui.game.viewModel

import android.view.View
import com.github.salomonbrys.kotson.array
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.view.HashHelper
import helpers.JsonPaths

/**
 * Completion handler for a discard request. It applies the grouping prepared before the request,
 * or restores the server's groups on error code 2.
 */
class TournamentsDiscardCardResultCallback(
        val callback: ((Pair<View, Card>) -> Unit)?,
        private val selectedCard: SelectedCard,
        private val removedCard: Card,
        val viewModel: TournamentsGameViewModel,
        val cardGroupsClone: List<List<Card>>,
) : (AnyModel?) -> Unit {
    override fun invoke(model: AnyModel?) {
        if (model != null && model.success) {
            callback?.invoke(Pair(selectedCard.view, removedCard))
            viewModel.selectedCards.clear()
            viewModel.cardGroups.data = (cardGroupsClone)
            viewModel.syncCards()
            // Captured before the opened card is replaced by the discarded one 550 ms later.
            viewModel.previousOpennedCard = viewModel._openedCard.data
            // 2 * 275 = 550 ms, so the discarded card becomes the opened card before afterDiscard
            // runs at 600 ms.
            viewModel.socketIO.socketHandler.postDelayed(({ openDiscardedCard(viewModel, removedCard) }), 2 * 275L)
        } else {
            // Error code 2: the server sends back the valid meld groups to restore
            if (model != null && model.errorCode == 2) {
                val groups = ArrayList<MutableList<Card>>()
                for (group in JsonPaths.infoArray(model, "validMeldCards")) {
                    val cards = ArrayList<Card>()
                    for (card in group.array) {
                        HashHelper.addCard(card, "card", card, Card.Companion, cards)
                    }
                    groups.add(cards.toMutableList())
                }
                // Replaces every local group with the server's; selectedCards is left as it was.
                viewModel.cardGroups.data = (groups.toMutableList())
            }
            if (model != null) viewModel._showMsg.data = (model.description)
        }

        // Runs on both success and failure.
        viewModel.socketIO.socketHandler.postDelayed(({ run { runAfterDiscard(viewModel, removedCard) } }), 600)

    }

    companion object {
        @JvmStatic
        fun runAfterDiscard(viewModel: TournamentsGameViewModel, removedCard: Card) {
            viewModel.afterDiscard(removedCard.shortForm)
        }

        @JvmStatic
        fun openDiscardedCard(viewModel: TournamentsGameViewModel, removedCard: Card) {
            viewModel._openedCard.data = (removedCard)
        }

    }
}
