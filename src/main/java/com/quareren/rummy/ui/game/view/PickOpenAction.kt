/*
 * Handles a request to take the open-pile card. The pick proceeds only while drop and show are
 * both unset and card groups exist. It then asks the view model to pick from "open", with a
 * callback holding the current groups.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel

internal class PickOpenAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        // Any non-null value in either field makes the tap do nothing.
        if (fragment.viewModel.dropEnabled.value == null && fragment.viewModel.show.value == null) {
            val groups = fragment.viewModel.cardGroups.value
            if (groups != null) {
                // a card may only be picked while holding 13 cards
                if (fragment.viewModel.flattedCard.size == 13) {
                    fragment.viewModel.pickCard("open", PoolsPickOpenCardCallback(fragment, groups))
                } else {
                    // Holding any count other than 13 means a card was already taken.
                    fragment.viewModel.showMsg.data = fragment.getString(R.string.already_picked)
                }
            }
        }
    }
}
