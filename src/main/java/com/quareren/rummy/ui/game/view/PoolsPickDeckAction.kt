package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel

/**
 * Picking is ignored while dropEnabled or show holds a value or before card groups exist; a hand
 * of any other size gets the already-picked message.
 */
internal class PoolsPickDeckAction(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        if ((fragment.viewModel as PoolsGameViewModel).dropEnabled.value == null && (fragment.viewModel as PoolsGameViewModel).show.value == null) {
            val groups = (fragment.viewModel as PoolsGameViewModel).cardGroups.value
            if (groups != null) {
                // a card may only be picked while holding 13 cards
                if ((fragment.viewModel as PoolsGameViewModel).flattedCard.size == 13) {
                    (fragment.viewModel as PoolsGameViewModel).pickCard("deck", PickDeckCardCallback(fragment, groups))
                } else {
                    (fragment.viewModel as PoolsGameViewModel).showMsg.data = fragment.getString(R.string.already_picked)
                }
            }
        }
    }
}
