/*
 * Removes both the card and message views from the main layout, then resets checkMeme to false,
 * without brightening any cards.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

class RemoveCardAndMessageAction(
    private val fragment: GameFragment<*>,
    private val cardView: View,
    private val messageView: View
) : () -> Unit {
    override fun invoke() {
        fragment.mainLayout.removeView(cardView)
        fragment.mainLayout.removeView(messageView)
        fragment.checkMeme = false
    }
}
