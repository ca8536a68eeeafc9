/*
 * Runs the setup that follows the deal in a pool game, then sorts the given card groups. It is a
 * no-argument function, so invoke and refreshCards do the same work and it can be passed where a
 * callback is expected. All state it reads or changes lives on the owning PoolsGameFragment and
 * its view model. It keeps none of its own.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onRendered
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel

class ShowCardsRefreshAction(
    private val owner: PoolsGameFragment,
    private val cardGroups: List<List<Card>>,
) : () -> Unit {

    override fun invoke() = refreshCards()

    fun refreshCards() {
        log(
            "clearShowData3",
            (owner.viewModel as PoolsGameViewModel).show.value
        )
        // The setup runs unless the second part of the show value is true. A null show value, or a
        // null second part, counts as false, so the setup runs then too.
        if (!((owner.viewModel as PoolsGameViewModel).show.value
                ?.second ?: false)
        ) {
            log("socketIo:pashow", 1906)

            owner.view!!.findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
            owner.cardsDistributionAnimShown = true
            if (owner.isCash()) {
                owner.viewModel.userDepositInfo(
                    (owner.intent.get("tableId")).string,
                    owner.viewModel.poolId,
                    owner.viewModel.gameInfo.gameDetails._id
                )
            }

            // Hands timeOut a value of 15000 and an action that clicks the sub-purchase button.
            owner.timeOut(
                15000,
                SubPurchaseClickAction(owner)
            )

            owner.handlingSkillLeaderboard()

            (owner.viewModel as PoolsGameViewModel).playerTurn.notifyObservers()
            owner.showControlButtons()
            owner.adjuestUIForcardsRefresh(cardGroups)
        }
        // Checked whether or not the setup above ran. For a joker face value, the joker info view
        // is clicked once closedDeck has rendered.
        if (owner.viewModel.jokerCard.faceValue == "joker") {
            onRendered(
                owner.view!!
                    .findViewById<FrameLayout>(R.id.closedDeck),
                JokerInfoRenderedCallback(owner)
            )
        }

        //sort the players card
        (owner.viewModel as PoolsGameViewModel).sortCards(
            cardGroups
        )
    }
}
