/*
 * Starts a pick from the deck only when dropEnabled and show are both unset and card groups are
 * loaded: it calls pickCard with "deck" if the hand holds exactly 13 cards, and otherwise posts
 * the already-picked message.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R

internal class PickFromDeckAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.let {
            if (it.dropEnabled.value == null && it.show.value == null) {
                val groupList = it.cardGroups.value
                groupList?.let {
                    // Any other count blocks the pick; for example, 14 cards means a card was
                    // already drawn this turn.
                    val pickEnabled = fragment.viewModel.flattedCard.size == 13
                    if (pickEnabled)
                        fragment.viewModel.pickCard("deck", PickFromDeckCallback(fragment, groupList))
                    else fragment.viewModel.showMsg.data = fragment.getString(R.string.already_picked)
                }
            }
        }
    }

}
