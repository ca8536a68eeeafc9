/*
 * Requests a pick from the closed deck when the table state allows it, passing
 * PickClosedCardCallback to the view model.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.KOGameViewModel

class PickClosedDeckAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        // Nothing happens unless both dropEnabled and show hold null, and cardGroups has a value.
        if(fragment.viewModel.dropEnabled.value==null && fragment.viewModel.show.value==null) {
            fragment.viewModel.cardGroups.value?.let { groups ->
                if(fragment.viewModel.flattedCard.size==13){
                    fragment.viewModel.pickCard("deck", PickClosedCardCallback(fragment, groups))
                }else{
                    // Any flattened hand size other than exactly 13 shows the already_picked
                    // message instead of picking.
                    fragment.viewModel.showMsg.data = (fragment.getString(com.quareren.rummy.R.string.already_picked))
                }
            }
        }
    }
}
