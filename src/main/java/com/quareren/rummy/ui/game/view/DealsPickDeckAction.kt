/*
 * Starts a pick from the closed deck. Nothing happens while dropEnabled or show holds a value, or
 * while cardGroups is null. A hand of exactly 13 cards sends a "deck" pick with a
 * DealsPickFromDeckCallback that holds the current groups. Any other hand size, such as 14 after a
 * pick, shows the already-picked message instead.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel

internal class DealsPickDeckAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        if (dealsFragment.viewModel.dropEnabled.value == null) {
            if (dealsFragment.viewModel.show.value != null) {
                return
            }
            val groups = dealsFragment.viewModel.cardGroups.value
            when {
                groups != null -> {
                    if (dealsFragment.viewModel.flattedCard.size == 13) {
                        dealsFragment.viewModel.pickCard("deck", DealsPickFromDeckCallback(dealsFragment,groups))
                    } else {
                        dealsFragment.viewModel.showMsg.data = dealsFragment.getString(R.string.already_picked)
                    }
                }
            }
        }
    }
}
