package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R

class PointsPickOpenDeckAction(
    private val fragment: PointsGameFragment
) : () -> Unit {
    override fun invoke() {
        onPickOpenDeck()

    }

    private fun onPickOpenDeck() {
        with(fragment) {
            // Taps are ignored while a drop or show is set.
            if (viewModel.dropEnabled.value == null && viewModel.show.value == null) {
                // Nothing happens until card groups are loaded.
                viewModel.cardGroups.value?.let {
                    // Picking is only allowed while holding 13 cards
                    if (viewModel.flattedCard.size == 13) {
                        viewModel.pickCard(
                            "open",
                            PointsPickOpenCardCallback(
                                this,
                                it
                            )
                        )
                    } else {
                        // Any other count means a card was already picked this turn.
                        viewModel.showMsg.data = fragment.getString(R.string.already_picked)
                    }
                }

            }
        }


    }

}
