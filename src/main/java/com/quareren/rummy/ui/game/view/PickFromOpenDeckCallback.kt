/*
 * Runs once an open-deck pick returns a card: it plays the pick sound if enabled in preferences,
 * adds the card after the existing groups starting from the open deck's position, logs a custom
 * analytics event, and sets the chat status to the after-pick value.
 */
package com.quareren.rummy.ui.game.view

import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.utils.Constants

internal class PickFromOpenDeckCallback(private val fragment: TournamentsGameFragment,
                                        private val groups: List<List<Card>>) : (Card) -> Unit {
    override fun invoke(p1: Card) {
        if (fragment.multiGamePreferencesViewModel.playSound) playAudio(R.raw.picked_from_open)
        // groups.size is the index just past the last group, and the open deck's x and y give
        // addCardToLast its starting point.
        fragment.addCardToLast(p1, groups.size,
                fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x,
                fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y)
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMOPEN_TABLE.event)
        fragment.viewModel._chatMessageStatus.value = ChatMessageStatus.AFTER_PICK_14.type
    }

}
