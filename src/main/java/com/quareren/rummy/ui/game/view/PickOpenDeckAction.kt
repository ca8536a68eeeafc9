package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.KOGameViewModel

class PickOpenDeckAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        // A pick is requested only when dropEnabled and show are both null and the hand has
        // exactly 13 cards. With null cardGroups nothing happens.
        if((fragment.viewModel as KOGameViewModel).dropEnabled.value==null && (fragment.viewModel as KOGameViewModel).show.value==null) {
            (fragment.viewModel as KOGameViewModel).cardGroups.value?.let { groups ->
                if((fragment.viewModel as KOGameViewModel).flattedCard.size==13){
                    (fragment.viewModel as KOGameViewModel).pickCard("open", PickOpenCardCallback(fragment, groups))
                }else{
                    (fragment.viewModel as KOGameViewModel).showMsg.data = (fragment.getString(com.quareren.rummy.R.string.already_picked))
                }
            }
        }

    }
}
