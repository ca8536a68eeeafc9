/*
 * Applies the server's reply to picking a card. On success it reports the source pile and the
 * picked card to the view model, then gives the parsed card to the caller. It then schedules a
 * rebuild of the card groups from meldCards 500 ms later on the socket handler, and refreshes the
 * remembered top discard. On failure the reply's description is published as a message.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel

class PickCardResultCallback(
    private val viewModel: DealsGameViewModel,
    private val from: String,
    private val callback: (Card) -> Unit
) : (AnyModel?) -> Unit {
    override fun invoke(t: AnyModel?) {
        // A null reply is ignored entirely, so neither the callback nor a message fires.
        t?.apply {
            if (success) {
                viewModel.afterPick(from, info["userPickedCard"].string)
                callback.invoke(Card.fromShortForm(info["userPickedCard"].string))
                // The delayed lambda captures this reply, so the groups are rebuilt from this same
                // model after afterPick and the callback have run.
                viewModel.socketIO.socketHandler
                    .postDelayed(
                        { updateCardGroups(viewModel, this) }, 500
                    )
                // The last element is taken as the top discard: for [x, y] it is y. An empty array
                // leaves the previous value in place.
                val array = info["discardCards"].array
                if (array.size() > 0) {
                    viewModel.previousOpennedCard = Card.fromShortForm(array.last().string)
                }
                // Only a pick from the open pile republishes the opened card, using the value
                // refreshed just above.
                if (from == "open") {
                    viewModel._openedCard.data = (viewModel.previousOpennedCard)
                }
            } else {
                viewModel._showMsg.data = (description)
            }
        }
    }

    companion object {
        /**
         * Replaces cardGroups as a whole rather than merging into the existing groups.
         */
        private fun updateCardGroups(viewModel: DealsGameViewModel, data: AnyModel) {
            // meldCards is a list of groups, each a list of short-form card strings. The groups are
            // mutable, as Show and Cancel edit them in place.
            viewModel.cardGroups.data = (
                data.info["meldCards"].array.map { group ->
                    group.array.map { card ->
                        Card.fromShortForm(card.string)
                    }.toMutableList()
                }.toMutableList()
            )
        }
    }
}
