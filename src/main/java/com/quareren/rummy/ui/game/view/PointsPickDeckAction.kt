package com.quareren.rummy.ui.game.view

import com.quareren.rummy.R
import kotlin.jvm.internal.Lambda

internal class PointsPickDeckAction(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // A pick is ignored while dropEnabled or show holds a value, or while no card groups are
        // loaded.
        if (fragment.viewModel.dropEnabled.value == null) {
            if (fragment.viewModel.show.value == null) {
                fragment.viewModel.cardGroups.value?.let { groups ->
                    if (fragment.viewModel.flattedCard.size == 13)
                        // Only a 13-card hand may pick. Any other count shows the already-picked
                        // message.
                        fragment.viewModel.pickCard(
                            "deck",
                            PointsPickFromDeckCallback(fragment, groups)
                        )
                    else
                        fragment.viewModel
                            .showMsg.data = fragment.getString(R.string.already_picked)
                }
            }
        }
    }
}
