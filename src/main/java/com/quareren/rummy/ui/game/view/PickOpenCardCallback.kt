/*
 * Completes a pick from the open deck once the view model returns the card. It plays the open-pick
 * sound if enabled, then hands the card to addCardToLast at the open deck's position. It logs the
 * analytics event and sets the chat status.
 */
package com.quareren.rummy.ui.game.view

import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.utils.Constants

class PickOpenCardCallback(
    private val fragment: KOGameFragment,
    private val groups: List<List<Card>>
) : (Card) -> Unit {
    override fun invoke(card: Card) {
        if(fragment.multiGamePreferencesViewModel.playSound){
            com.quareren.rummy.extensions.playAudio(com.quareren.rummy.R.raw.picked_from_open)
        }
        // groups is the snapshot taken when the pick was requested; the open deck's x and y are
        // used unshifted.
        fragment.addCardToLast(card, groups.size, fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).x, fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).y)
        com.quareren.rummy.extensions.customGameFirebaseEvent(
            Constants.FirebaseCustomGameEvents.PICKFROMOPEN_TABLE.event)
        // The status is written straight to the backing field, as in the closed-deck callback.
        fragment.viewModel._chatMessageStatus.value= ChatMessageStatus.AFTER_PICK_14.type
    }
}
