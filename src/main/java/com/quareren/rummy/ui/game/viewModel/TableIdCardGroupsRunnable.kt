/*
 * A Runnable that, when run, replaces GameViewModel.cardGroups data with one mutable list per
 * inner array of info.data.meldCards.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.view.HashHelper

/**
 * Nothing is parsed at construction, so the JSON is read only when run executes.
 */
class TableIdCardGroupsRunnable(private val viewModel: GameViewModel, private val model: AnyModel): Runnable {
    override fun run() {
        // Rebuilds the card groups from the meld cards of the table info
        viewModel.cardGroups.data = ((model.info["data"]["meldCards"].array.map { group ->
            val cards = ArrayList<Card>()
            // If meldCards or a group is not a JSON array, the .array accessor throws. An empty
            // group yields an empty list.
            for (card in group.array) {
                // Each JSON element is handed to HashHelper.addCard together with this group's
                // list.
                HashHelper.addCard(card, "card", card, Card.Companion, cards)
            }
            cards.toMutableList()
        }).toMutableList())
    }
}
