/*
 * Handles the reply to a card pick in a tournament game. On success it records the picked card,
 * passes it to callback, schedules a meld group refresh and updates the last discard card, also
 * showing it when picked from open; otherwise it shows the reply's description.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel

internal class PickCardSuccessCallback(
    private val viewModel: TournamentsGameViewModel,
    private val from: String,
    private val callback: (Card) -> Unit
) : (AnyModel?) -> Unit {
    override fun invoke(response: AnyModel?) {
        // A null reply returns without calling callback.
        response ?: return
        if (response.success) {
            viewModel.afterPick(from, response.info["userPickedCard"].string)
            callback(Card.fromShortForm(response.info["userPickedCard"].string))
            viewModel.socketIO.socketHandler.postDelayed(
                { updateCardGroups(viewModel, response) }, 500L
            )
            val discardCards = response.info["discardCards"].array
            // An empty discard list leaves previousOpennedCard unchanged.
            if (discardCards.size() > 0) {
                viewModel.previousOpennedCard = Card.fromShortForm(discardCards.last().string)
            }
            if (from == "open") {
                viewModel._openedCard.data = viewModel.previousOpennedCard
            }
        } else viewModel._showMsg.data = response.description
    }
    companion object {
        /**
         * Replaces cardGroups with meldCards parsed as nested lists, each inner array of
         * short-form strings becoming one group of cards.
         */
        internal fun updateCardGroups(viewModel: TournamentsGameViewModel, info: AnyModel) {
            viewModel.cardGroups.data = (info.info["meldCards"].array.map { group ->
                group.array.map { card ->
                    Card.fromShortForm(card.string)
                }.toList()
            }.toList())
        }
    }
}
