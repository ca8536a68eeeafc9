/*
 * Receives the card returned by a closed-deck pick and updates the table. It optionally plays the
 * deck-pick sound, hands the card to the fragment with a position, reports a custom game event and
 * moves the chat status to the after-pick state.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import com.quareren.rummy.utils.Constants

internal class PickDeckCardCallback(private val fragment: PoolsGameFragment, private val groups: List<List<Card>>) : (Card) -> Unit {
    override fun invoke(it: Card) {
        if (fragment.multiGamePreferencesViewModel.playSound) playAudio(R.raw.picked_from_deck)
        // The group count captured when the pick was requested is passed, together with a point
        // one card width right of the closed deck's x at the deck's y.
        fragment.addCardToLast(
            it,
            groups.size,
            fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).x + fragment.cardWidth,
            fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).y
        )
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMDECK_TABLE.event)
        // Writing the view model's backing field lets observers of the chat status react to the
        // pick.
        fragment.viewModel._chatMessageStatus.value = ChatMessageStatus.AFTER_PICK_14.type
    }
}
