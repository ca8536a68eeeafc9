package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.string

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.model.Droptype
import kotlin.jvm.internal.Ref

internal class TournamentsShowSubmitCallback(
    private val type: String,
    private val viewModel: TournamentsGameViewModel,
    private val removedCard: Ref.ObjectRef<Card?>,
    private val callback: (Pair<Float, Float>?, Card) -> Unit
) : (AnyModel?) -> Unit {
    override fun invoke(model: AnyModel?) {
        if (model?.success == true) {
            // A submit always counts as valid; otherwise the server's validShow flag decides.
            if (type == viewModel.getString(R.string.submit) || model.info["validShow"].asBoolean) {
                // The showSubmitted flag makes the card callback run at most once until it is
                // reset.
                if (!viewModel.showSubmitted) {
                    viewModel.showSubmitted = true
                    // With no removed card, cardForShow is reported without a position. Otherwise
                    // the first selected card's view supplies the x/y.
                    if (removedCard.element == null) {
                        if (viewModel.cardForShow != null) viewModel.cardForShow?.let {
                            callback(null, it)
                        }
                    } else {
                        val tempView = viewModel.selectedCards[0].view
                        callback((tempView.x to tempView.y), removedCard.element!!)
                    }
                    // After a submit, the empty show message is posted at once; otherwise it waits
                    // 2500 ms.
                    viewModel.socketIO.socketHandler.postDelayed({ showEmptyMessage(viewModel) }, if (type == viewModel.getString(R.string.submit)) 0L else 2500L)
                }
            } else {
                // On a wrong show, drop is enabled as WRONG_SHOW and the groups are rebuilt from
                // the server's meldCards.
                viewModel.cardForShow = null
                viewModel._dropEnabled.data = Droptype.WRONG_SHOW to true
                viewModel.cardGroups.data = model.info["meldCards"].array.map { group -> group.array.map { card -> Card.fromShortForm(card.string) }.toMutableList() }.toMutableList()
                viewModel._showMsg.data = viewModel.getString(R.string.placed_wrong_show)
            }
        } else {
            // Uses a local message when there is no reply or no description, and closes the
            // leaderboard.
            viewModel._showMsg.data = model?.description ?: viewModel.getString(R.string.err_in_submit_cards)
            viewModel.closeLeaderboard.value = true
        }
    }

    companion object {
        fun showEmptyMessage(viewModel: TournamentsGameViewModel) {
            viewModel._show.data = "" to true
        }
    }
}
