/*
 * Applies a pick-card reply to PointsGameViewModel: success updates the picked card, meld groups
 * and open card, failure posts the server description, and a null response is ignored.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel

class PickCardResponseCallback(
	private val viewModel: PointsGameViewModel,
	private val from: String,
	private val callback: (Card) -> Unit
) : (AnyModel?) -> Unit {
	override fun invoke(response: AnyModel?) {
		response?.let { result ->
			if (result.success) {
				viewModel.afterPick(from, result.info["userPickedCard"].string)
				// Parses the same userPickedCard short form that afterPick received, so the caller
				// gets a Card object.
				val opennedCard = Card.fromShortForm(result.info["userPickedCard"].string)
				callback.invoke(opennedCard)

				// refresh the meld groups from the response shortly after the pick
				viewModel.socketIO.socketHandler.postDelayed(
					{
						updateCardGroups(viewModel, result)
					}, 500
				)
				// An empty discardCards array leaves previousOpennedCard unchanged; otherwise its
				// last entry becomes the new value.
				val discards = result.info["discardCards"].array
				if (discards.size() > 0) {
					viewModel.previousOpennedCard = Card.fromShortForm(discards.last().string)
				}
				// Only an open-deck pick republishes previousOpennedCard; for example, discards
				// [a, b] make b the opened card.
				if (from == "open") {
					viewModel._openedCard.data = viewModel.previousOpennedCard
				}
			} else {
				viewModel._showMsg.data = result.description
			}
		}
	}

	companion object {
		fun updateCardGroups(viewModel: PointsGameViewModel, response: AnyModel) {
			val cardGroups = viewModel.cardGroups
			// Replaces the whole group list: each inner JSON array of short forms becomes one
			// mutable list of Cards.
			cardGroups.data = response.info["meldCards"].array.map { group -> group.array.map { card -> Card.fromShortForm(card.string) }.toMutableList() }.toMutableList()
		}
	}
}
