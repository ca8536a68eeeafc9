/*
 * Completes a pick from the closed deck once the view model returns the card. It plays the deck
 * sound if enabled, then hands the card to addCardToLast with the closed deck's position. It logs
 * the analytics event and sets the chat status.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.utils.Constants

class PickClosedCardCallback(
    private val fragment: KOGameFragment,
    private val groups: List<List<Card>>
) : (Card) -> Unit {
    override fun invoke(card: Card) {
        if(fragment.multiGamePreferencesViewModel.playSound){
            com.quareren.rummy.extensions.playAudio(com.quareren.rummy.R.raw.picked_from_deck)
        }
        // groups is the snapshot taken when the pick was requested, and its size is what gets
        // passed. The start x is one card width right of the closed deck; the open-deck callback
        // uses x unshifted.
        fragment.addCardToLast(card, groups.size, fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).x+fragment.cardWidth, fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).y)
        com.quareren.rummy.extensions.customGameFirebaseEvent(
            Constants.FirebaseCustomGameEvents.PICKFROMDECK_TABLE.event)
        // The status is written straight to the backing field so its observers see the post-pick
        // state.
        fragment.viewModel._chatMessageStatus.value= ChatMessageStatus.AFTER_PICK_14.type

    }
}
