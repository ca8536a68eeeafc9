/*
 * Replaces the pools game's card groups with the meld groups from a received message. Each entry
 * of the data's meldCards array becomes one group, in the same order. Each card in an entry is
 * passed to HashHelper to be added to that group's list, and the whole list is then assigned at
 * once.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.view.HashHelper

class MeldCardsRunnable(
    private val viewModel: PoolsGameViewModel,
    private val anyModel: AnyModel
) : Runnable {

    override fun run() {

        val cardGroups = viewModel.cardGroups

        // Each meld group is a JSON array of cards
        cardGroups.data = (
            anyModel.info["data"]["meldCards"].array.map { cards ->
                val groupCards = ArrayList<Card>()
                cards.array.forEach { card ->
                    HashHelper.addParsedCard(card, "card", card, Card.Companion, groupCards)
                }
                groupCards.toMutableList()
            }.toMutableList()
        )

    }

}
