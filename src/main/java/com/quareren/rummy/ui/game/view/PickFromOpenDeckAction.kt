/*
 * Starts a pick from the open deck under the same guards as PickFromDeckAction: with no drop or
 * show active and card groups loaded, a 13-card hand calls pickCard with "open", and any other
 * count posts the already-picked message.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R

internal class PickFromOpenDeckAction(private val fragment: TournamentsGameFragment)
    : () -> Unit {
    override fun invoke() {
        fragment.viewModel.let {
            if (it.dropEnabled.value == null && it.show.value == null) {
                val groupList = it.cardGroups.value
                groupList?.let {
                    val pickEnabled = fragment.viewModel.flattedCard.size == 13
                    if (pickEnabled)
                        // The callback keeps the groups snapshot taken here, so its groups.size
                        // reflects the hand at the moment of the request.
                        fragment.viewModel.pickCard("open", PickFromOpenDeckCallback(fragment, groupList))
                    else fragment.viewModel.showMsg.data = fragment.getString(R.string.already_picked)
                }
            }
        }
    }

}
