/*
 * Starts a pick from the open deck under the same gates as the closed-deck action. It needs no
 * dropEnabled or show value and a non-null cardGroups. With exactly 13 cards it sends an "open"
 * pick with DealsPickOpenCardCallback; otherwise, for example at 14 cards, it shows the
 * already-picked message.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel

internal class DealsPickOpenDeckAction(private val dealsFragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        if (dealsFragment.viewModel.dropEnabled.value == null) {
            if (dealsFragment.viewModel.show.value != null) {
                return
            }
            val groups = dealsFragment.viewModel.cardGroups.value
            when {
                groups != null -> {
                    if (dealsFragment.viewModel.flattedCard.size == 13) {
                        dealsFragment.viewModel.pickCard( "open", DealsPickOpenCardCallback(dealsFragment,groups))
                    } else {
                        dealsFragment.viewModel.showMsg.data = dealsFragment.getString(R.string.already_picked)
                    }
                }
            }
        }
    }
}
