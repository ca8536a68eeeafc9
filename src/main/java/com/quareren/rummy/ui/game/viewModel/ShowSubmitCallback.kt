/*
 * Handles the server reply to a show or submit request. A non-submit reply that the server marks
 * invalid restores the returned melds, clears the show card and enables a wrong-show drop. Any
 * other success animates the removed card or show card through the callback. It then publishes the
 * submitted state, at once for submit or after 2500 ms otherwise. A failure shows an error and
 * closes the leaderboard.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.model.Droptype
import kotlin.jvm.internal.Ref

internal class ShowSubmitCallback(
    private val type: String,
    private val viewModel: DealsGameViewModel,
    private val removedcard: Ref.ObjectRef<Card?>,
    private val callback: (Pair<Float, Float>?, Card) -> Unit,
) : Function1<AnyModel?, Unit> {
    override fun invoke(response: AnyModel?) {
        if (response != null && response.success) {
            if (type != viewModel.getString(R.string.submit) && !response.info["validShow"].asBoolean) {
                // Each meld card arrives as a short-form string and is parsed into a Card.
                viewModel.cardGroups.data = response.info["meldCards"].array.map { group ->
                    group.array.map { card ->
                        Card.fromShortForm(card.string)
                    }.toMutableList()
                }.toMutableList()
                viewModel.cardForShow = null

                viewModel._dropEnabled.data = Droptype.WRONG_SHOW to true
                viewModel._showMsg.data = viewModel.getString(R.string.placed_wrong_show)
            } else {
                // This flag stops a repeated success from running the callback and the delayed
                // message twice.
                if (!viewModel.showSubmitted) {
                    viewModel.showSubmitted = true
                    if (removedcard.element == null) {
                        if (viewModel.cardForShow != null) callback(null, viewModel.cardForShow!!)
                    } else {

                        // The animation starts from the first selected card's view position, while
                        // the show card alone is passed with a null position.
                        callback((viewModel.selectedCards[0].view.x to viewModel.selectedCards[0].view.y), removedcard.element!!)
                    }
                    viewModel.socketIO.socketHandler.postDelayed(
                        {
                            showSubmittedMessage(viewModel)
                        },
                        if (type == viewModel.getString(R.string.submit)) 0L else 2500L
                    )
                }
            }
        } else {
            viewModel._showMsg.data =
                response?.description ?: viewModel.getString(R.string.err_in_submit_cards)
            viewModel.closeLeaderboard.value = true
        }
    }

    companion object {
        fun showSubmittedMessage(viewModel: DealsGameViewModel) {
            viewModel._show.data = "" to true

        }
    }

}
