/*
 * Applies the reply that holds the user's cards. On success it rebuilds the hand as a single group
 * and publishes a new player turn built from the reply's timers. On failure it reports
 * reconnection and shows an error snack. In both cases, a cut-cards state of SHOW is switched to
 * HIDE.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.view.HashHelper

class MyCardsCallback(val viewModel: TournamentsGameViewModel) : (AnyModel?) -> Unit {
    override fun invoke(model: AnyModel?) {
        if (model != null && model.success) {
            viewModel._onCardsReceived.data = false
            val cards = ArrayList<Card>()
            for (card in model.info["userContestDetails"]["userCards"].array) {
                HashHelper.addCard(card, "card", card, Card.Companion, cards)
            }
            // All received cards go into one group, which replaces any earlier grouping.
            viewModel.cardGroups.data = (
                    mutableListOf(cards.toMutableList()))
            viewModel._playerTurn.data = (
                    PlayerTurn(emptyList(), try {
                        viewModel._openedCard.data!!.shortForm
                    } catch (e: Exception) {
                        null
                    },
                            model.info["userContestDetails"]["playerTimer"].asLong,
                            model.info["userContestDetails"]["playerGraceTimer"].asLong,
                            viewModel.gameInfo.gameDetails.playerTurn, null, "",
                            try { model.info["userContestDetails"]["turnCount"].asInt } catch (e: Exception) { 0 },
                            model.info["userContestDetails"]["maxPlayerTurnTime"].asInt,
                            model.info["userContestDetails"]["maxGraceTime"].asInt
                    ))

        } else {
            viewModel.gameFragment?.reconnected()
            // The server's description is preferred, and the local error text is used only when
            // the model or its description is null.
            viewModel.gameFragment?.showSnack(model?.description ?: viewModel.getString(R.string.err_in_fetching_user_cards))
        }

        // Only the first value of the pair flips from SHOW to HIDE, and the second value is kept.
        if (viewModel._cutCards.data != null && viewModel._cutCards.data!!.first == "SHOW") {
            viewModel._cutCards.data = Pair("HIDE", viewModel._cutCards.data!!.second)
        }
    }
}
