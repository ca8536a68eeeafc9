package com.quareren.rummy.ui.game.view

import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import com.quareren.rummy.utils.Constants

/**
 * Runs after an open-pile pick succeeds: hands the card, the current group count and the open
 * deck's position to addCardToLast, then moves chat status to the after-pick stage.
 */
internal class PoolsPickOpenCardCallback(private val fragment: PoolsGameFragment, private val groups: List<List<Card>>) : (Card) -> Unit {
    override fun invoke(it: Card) {
        if (fragment.multiGamePreferencesViewModel.playSound) playAudio(R.raw.picked_from_open)
        fragment.addCardToLast(it, groups.size, fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).x, fragment.requireView().findViewById<LinearLayout>(
            R.id.openDeck).y)
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMOPEN_TABLE.event)
        fragment.viewModel._chatMessageStatus.value = ChatMessageStatus.AFTER_PICK_14.type
    }
}
