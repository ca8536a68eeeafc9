/*
 * Handles a card picked in a tournaments game: it plays a sound if enabled, appends the card after
 * the existing groups, logs an analytics event, and sets the chat status.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.utils.Constants

internal class PickFromDeckCallback(private val fragment: TournamentsGameFragment,
                                    private val groups: List<List<Card>>) : (Card) -> Unit {
    override fun invoke(p1: Card) {
        if (fragment.multiGamePreferencesViewModel.playSound) playAudio(R.raw.picked_from_deck)
        // groups.size is used as the index just past the last group, and the start point is one
        // card width to the right of the closed deck; for example, deck x 200 with width 60 gives
        // 260.
        fragment.addCardToLast(p1, groups.size,
                fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).x + fragment.cardWidth,
                fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).y)
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMDECK_TABLE.event)
        // Writes straight to the backing _chatMessageStatus value rather than going through a view
        // model method.
        fragment.viewModel._chatMessageStatus.value = ChatMessageStatus.AFTER_PICK_14.type
    }

}
