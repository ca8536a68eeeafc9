/*
 * Handles a card drawn from the closed deck. It plays the deck sound if sound is on, then gives
 * the card to addCardToLast. It passes the group count taken when the pick began and a start point
 * one card width right of the closed deck.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.utils.Constants

internal class DealsPickFromDeckCallback(private val dealsFragment: DealsGameFragment, private val groups:List<List<Card>>): (Card) -> Unit {
    override fun invoke(it: Card) {
        if (dealsFragment.multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.picked_from_deck)
        dealsFragment.addCardToLast(
            it,
            groups.size,
            dealsFragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).x + dealsFragment.cardWidth,
            dealsFragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).y
        )
        // Only after the card is placed does it log the Firebase pick event and set the chat
        // status to AFTER_PICK_14.
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMDECK_TABLE.event)
        dealsFragment.viewModel._chatMessageStatus.value = ChatMessageStatus.AFTER_PICK_14.type
    }
}
