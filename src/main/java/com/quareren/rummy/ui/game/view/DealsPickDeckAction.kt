package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel

internal class DealsPickDeckAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        // Same guards as the open-pile pick: no drop enabled, no show, and exactly 13 cards,
        // otherwise it shows the already-picked message.
        if ((dealsFragment.viewModel as DealsGameViewModel).dropEnabled.value == null) {
            if ((dealsFragment.viewModel as DealsGameViewModel).show.value != null) {
                return
            }
            val groups = (dealsFragment.viewModel as DealsGameViewModel).cardGroups.value
            when {
                groups != null -> {
                    if ((dealsFragment.viewModel as DealsGameViewModel).flattedCard.size == 13) {
                        (dealsFragment.viewModel as DealsGameViewModel).pickCard("deck", DealsPickFromDeckCallback(dealsFragment,groups))
                    } else {
                        (dealsFragment.viewModel as DealsGameViewModel).showMsg.data = dealsFragment.getString(R.string.already_picked)
                    }
                }
            }
        }
    }
}
