package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel

internal class KOPickCardResultCallback(
    private val viewModel: KOGameViewModel,
    private val from: String,
    private val callback: (Card) -> Unit
) : (AnyModel?) -> Unit {

    /**
     * A null result is ignored. On failure, only the description is shown.
     */
    override fun invoke(result: AnyModel?) {
        result?.apply {
            if (success) {
                viewModel.afterPick(
                    from,
                    info.get("userPickedCard").asString
                )
                callback(Card.fromShortForm(info["userPickedCard"].asString))
                // Card groups are rebuilt from meldCards 500 ms later, after afterPick and the
                // callback have run.
                viewModel.socketIO.socketHandler.postDelayed(
                    Runnable { updateCardGroups(viewModel, this) },
                    500
                )

                val discardCards = info["discardCards"].array
                discardCards.apply {
                    // previousOpennedCard changes only when discardCards is non-empty, and it
                    // takes the last entry.
                    if (size() > 0)
                        viewModel.previousOpennedCard =
                            Card.fromShortForm(last().string)
                }
                // An open pick shows previousOpennedCard, which can come from an earlier response
                // if discardCards was empty.
                if (from == "open")
                    viewModel._openedCard.data = (viewModel.previousOpennedCard)
            } else
                viewModel._showMsg.data = (description)
        }
    }

    companion object {
        fun updateCardGroups(viewModel: KOGameViewModel, it: AnyModel) {
            viewModel.cardGroups.data = (
                it.info["meldCards"].array.map { group ->
                    group.array.map { card ->
                        Card.fromShortForm(card.string)
                    }.toMutableList()
                }.toMutableList()
            )
        }
    }
}
