/*
 * Handles the server reply to a show or submit request. A successful submit, or a valid show,
 * marks the show submitted once, passes the show card and any position to the callback, then
 * clears the show message after a delay. An invalid show restores the server's meld groups and
 * sets the wrong-show drop state. A failure shows an error and closes the leaderboard.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.string

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.model.Droptype

class ShowSubmitLambda(
    private val type: String,
    private val viewModel: KOGameViewModel,
    private val removedCard: Card?,
    private val callback: (Pair<Float, Float>?, Card) -> Unit
) : (AnyModel?) -> Unit {
    override fun invoke(model: AnyModel?) {
        if (model != null && model.success) {
            // Submit is never treated as invalid; for any other type, a false validShow in info
            // makes it invalid.
            val invalidShow = type != viewModel.getString(R.string.submit) &&
                    !model.info["validShow"].asBoolean
            if (!invalidShow) {
                if (!viewModel.showSubmitted) {
                    viewModel.showSubmitted = true
                    val submitDelay: Long =
                        if (type == viewModel.getString(R.string.submit)) 0 else 2500
                    if (removedCard != null) {
                        // The position comes from the first selected card's view, so selectedCards
                        // must not be empty whenever removedCard is given.
                        val xy = viewModel.selectedCards[0].view.run { Pair(x, y) }
                        callback.invoke(xy, removedCard)
                    } else if (viewModel.cardForShow != null) {
                        viewModel.cardForShow?.apply {
                            callback.invoke(null, this)
                        }
                    }
                    viewModel.socketIO.socketHandler.postDelayed(
                        {
                            viewModel._show.data = Pair("", true)
                        }, submitDelay
                    )
                }
            } else {
                // Wrong show: restore the melds sent back by the server.
                viewModel.cardGroups.data = model.info["meldCards"].array
                    .map { group -> group.array
                        .map { card -> Card.fromShortForm(card.string) }
                        .toMutableList()
                    }.toMutableList()
                viewModel.cardForShow = null
                viewModel._dropEnabled.data = Pair(Droptype.WRONG_SHOW, true)
                viewModel._showMsg.data = viewModel.getString(R.string.placed_wrong_show)
            }
        } else {
            // A null model also lands here and gets the generic error text.
            viewModel._showMsg.data = model?.description ?: 
                    viewModel.getString(R.string.err_in_submit_cards)
            viewModel.closeLeaderboard.value = true
        }
    }
}
