/*
 * Handles the server reply to a show or submit request. On success with a valid show, or on any
 * submit, it reports the card that left the hand to the caller once and schedules the show state
 * update. On success with an invalid show, it restores the server's meld groups and flags a wrong
 * show. On failure it shows the error text and closes the leaderboard.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.view.HashHelper
import kotlin.jvm.internal.Ref

class PointsGameViewModelShowCallback(
    private val type: String,
    private val viewModel: PointsGameViewModel,
    private val removedCard: Ref.ObjectRef<Card>,
    private val callback: (Pair<Float, Float>?, Card) -> Unit
) : (AnyModel?) -> Unit {
    override fun invoke(it: AnyModel?) {
        if (it?.success == true) {
            // For a submit, validShow in info is never read.
            if (type == viewModel.getString(R.string.submit) || (it.info)["validShow"].asBoolean) {
                // showSubmitted keeps a second success reply from firing the callback and the
                // delayed update again.
                if (!viewModel.showSubmitted) {
                    viewModel.showSubmitted = true
                    // With no removed card, cardForShow is reported without a position. With one,
                    // the position is the x and y of the first selected card's view.
                    if (removedCard.element == null) {
                        if (viewModel.cardForShow != null) callback(
                            null,
                            viewModel.cardForShow!!
                        )
                    } else {
                        callback(
                            { viewModel.selectedCards[0].view.run { x to y } }(),
                            removedCard.element!!
                        )
                    }
                    // A submit updates _show at once. Any other type waits 2500 ms on the socket
                    // handler.
                    viewModel.socketIO.socketHandler.postDelayed(
                        { HashHelper.setPair("", true, viewModel._show) },
                        if (type == viewModel.getString(R.string.submit)) 0L else 2500L
                    )
                }
            } else {
                viewModel.cardForShow = null
                viewModel._dropEnabled.data = Droptype.WRONG_SHOW to true
                // Rebuilds the hand from info.meldCards, where each inner JSON array becomes one
                // mutable group of cards.
                viewModel.cardGroups.data = 
                    it.info["meldCards"].array.map { group ->
                        ArrayList<Card>().also { cards ->
                            for (card in (group).array) {
                                HashHelper.addCard(card, "card", card, Card.Companion, cards)
                            }
                        }.toMutableList()
                    }.toMutableList()
                
                viewModel._showMsg.data = viewModel.getString(R.string.placed_wrong_show)
            }
        } else {
            // The server's description wins, and the local fallback text is used only when the
            // reply or its description is null.
            viewModel._showMsg.data = it?.description ?: viewModel.getString(R.string.err_in_submit_cards)
            viewModel.closeLeaderboard.value = true
        }
    }
}
