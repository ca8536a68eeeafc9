package com.quareren.rummy.ui.game.view

import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.utils.Constants

/**
 * Runs after a pick from the open deck. Groups is the card group list captured when the pick was
 * requested.
 */
class PointsPickOpenCardCallback(
    private val fragment: PointsGameFragment,
    private val groups: List<List<Card>>
) : (Card) -> Unit {
    override fun invoke(card: Card) {
        with(fragment) {
            if (multiGamePreferencesViewModel.playSound) {
                playAudio(R.raw.picked_from_open)
            }
            // groups.size is the index just past the last group, and the open deck's x/y is the
            // start position.
            fragment.addCardToLast(
                card,
                groups.size,
                view!!.findViewById<LinearLayout>(
                    R.id.openDeck
                ).x,
                view!!.findViewById<LinearLayout>(R.id.openDeck).y
            )
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMOPEN_TABLE.event)
            viewModel._chatMessageStatus.value = ChatMessageStatus.AFTER_PICK_14.type

        }
    }
}
