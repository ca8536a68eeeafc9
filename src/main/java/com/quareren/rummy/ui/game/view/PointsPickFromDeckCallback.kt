package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.utils.Constants
import kotlin.jvm.internal.Lambda

/**
 * Runs after a deck pick succeeds. groups is the grouping captured when the pick was requested.
 */
internal class PointsPickFromDeckCallback(private val fragment: PointsGameFragment, private val groups: List<List<Card>>) :
    Lambda<Unit>(1), (Card) -> Unit {
    override fun invoke(it: Card) {
        if (fragment.multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.picked_from_deck)

        // groupNum equals groups.size, so the card goes into a group after the existing ones. It
        // animates from one card width right of the closed deck.
        fragment.addCardToLast(
            it,
            groups.size,
            fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).x + fragment.cardWidth,
            fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).y
        )

        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMDECK_TABLE.event)

        // Sets the chat status after the pick.
        fragment.viewModel._chatMessageStatus.value =
            ChatMessageStatus.AFTER_PICK_14.type
    }
}
