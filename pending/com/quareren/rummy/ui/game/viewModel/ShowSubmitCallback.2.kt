/*
 * Handles the server reply to a show or submit of cards. On success it resets the user's timer. A
 * valid show or a submit is processed only once, guarded by showSubmitted: it hands the removed
 * card and its on-screen position to the callback, then posts an empty show. An invalid show
 * restores the server's meld groups and enables a wrong-show drop. On failure it shows the reply's
 * message and closes the leaderboard.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.model.Droptype
import kotlin.Pair
import kotlin.jvm.internal.Ref

class ShowSubmitCallback(
    val viewModel: PoolsGameViewModel,
    val type: String,
    val removedCard: Ref.ObjectRef<Card?>,
    val callback: (Pair<Float, Float>?, Card?) -> Unit
) : (AnyModel?) -> Unit {
    override fun invoke(it: AnyModel?) {
        if (it != null && it.success) {
            viewModel.gameFragment?.playerViews?.resetPlayerTimer(viewModel.userId)
            // validShow is read only when type is not the submit string, because || stops early. A
            // submit needs no validShow key.
            if (type == viewModel.getString(R.string.submit)
                || it.info["validShow"].asBoolean
            ) {
                // showSubmitted makes a repeated reply a no-op, so the callback and the delayed
                // empty show run at most once.
                if (!viewModel.showSubmitted) {
                    viewModel.showSubmitted = true
                    // With no removed card, the callback gets a null position and cardForShow, and
                    // only if that is set.
                    if (removedCard.element == null) {
                        viewModel.cardForShow?.let { card ->
                            callback.invoke(null, card)
                        }
                    } else {
                        // Takes the position from the first selected card's view, so selectedCards
                        // must not be empty here.
                        val (sdX, sdY) = viewModel.selectedCards[0].view.let { view ->
                            view.x to view.y
                        }
                        callback(Pair(sdX, sdY), removedCard.element!!)
                    }
                    // A submit clears the show at once. A valid show waits 2500 ms before
                    // clearing.
                    viewModel.socketIO.socketHandler.postDelayed(
                        { emitEmptyShow(viewModel) }, if (type == viewModel.getString(R.string.submit)) 0L else 2500L
                    )
                }
            } else {
                // meldCards is an array of groups, each an array of card JSON. Its order is kept,
                // and it replaces the local groups.
                val allCards = mutableListOf<List<Card>>()
                it.info["meldCards"].array.forEach { group ->
                    val subList = mutableListOf<Card>()
                    group.array.forEach { card ->
                        subList.add(Card.fromJson(card))
                    }
                    allCards.add(subList.toMutableList())
                }
                viewModel.cardGroups.setData(allCards.toMutableList())
                viewModel.cardForShow = null
                viewModel._dropEnabled.setData(Pair(Droptype.WRONG_SHOW, true))
                viewModel._showMsg.setData(viewModel.getString(R.string.placed_wrong_show))
            }
        } else {
            // Uses the server's description if there is one, else the local submit error text. A
            // null reply also lands here.
            viewModel._showMsg.setData(
                it?.description
                    ?: viewModel.getString(R.string.err_in_submit_cards)
            )
            viewModel.closeLeaderboard.value = true
        }
    }

    companion object {
        fun emitEmptyShow(viewModel: PoolsGameViewModel) {
            viewModel._show.setData(Pair("", true))
        }
    }
}
