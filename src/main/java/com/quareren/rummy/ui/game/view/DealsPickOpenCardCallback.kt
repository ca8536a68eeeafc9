/*
 * Handles a card taken from the open deck. It plays the open-pick sound if sound is on and passes
 * the card to addCardToLast with the group count captured when the pick started. It then logs the
 * Firebase event and sets the chat status to AFTER_PICK_14.
 */
package com.quareren.rummy.ui.game.view

import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.utils.Constants

internal class DealsPickOpenCardCallback(private val dealsFragment: DealsGameFragment, private val groups:List<List<Card>>): (Card) -> Unit {
    override fun invoke(it: Card) {
        if (dealsFragment.multiGamePreferencesViewModel.playSound)
            playAudio(R.raw.picked_from_open)
        // Unlike the closed-deck pick, the start point is the open deck's own position, with no
        // shift.
        dealsFragment.addCardToLast(
            it,
            groups.size,
            dealsFragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x,
            dealsFragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y
        )
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMOPEN_TABLE.event)
        dealsFragment.viewModel._chatMessageStatus.value = ChatMessageStatus.AFTER_PICK_14.type
    }
}
