/*
 * Rebuilds the view model's card groups from a response: each inner array under data.meldCards
 * becomes one list of parsed cards, keeping JSON order, and the finished lists replace
 * cardGroups.data.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.view.HashHelper

internal class PointsGameViewModelTableIdRunnable(private val viewModel: PointsGameViewModel, private val response: AnyModel) : Runnable {
    override fun run() {
        val cardGroups = viewModel.cardGroups
        val meldCards = response.info["data"]["meldCards"].array
        val groups = ArrayList<MutableList<Card>>(meldCards.size())
        for (cards in meldCards) {
            val cardArray = cards.array
            val cardList = ArrayList<Card>(cardArray.size())
            for (card in cardArray) {
                // Parses the card JSON and appends it to cardList
                HashHelper.addCard(card, "card", card, Card.Companion, cardList)
            }
            groups.add(cardList.toMutableList())
        }
        // Assigned once after every group is parsed, so cardGroups receives a complete list; an
        // empty meldCards array clears it.
        cardGroups.data = groups.toMutableList()
    }

}
