/*
 * Brightens the cards unless our user has dropped, then removes both the card and message views
 * from the main layout and clears checkMeme.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

class BrightenAndRemoveCardAndMessageAction(
    private val fragment: GameFragment<*>,
    private val cardView: View,
    private val messageView: View
) : () -> Unit {
    override fun invoke() {
        if (!fragment.viewModel.isOurUserDropped)
            fragment.brightenCardsAfterMemePlay()
        fragment.mainLayout.removeView(cardView)
        fragment.mainLayout.removeView(messageView)
        fragment.checkMeme = false
    }
}
