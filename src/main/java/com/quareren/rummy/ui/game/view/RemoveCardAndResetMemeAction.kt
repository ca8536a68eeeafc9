/*
 * Takes the card view off the main layout and clears checkMeme; nothing else is touched.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

class RemoveCardAndResetMemeAction(private val fragment: GameFragment<*>, private val cardView: View) :
    () -> Unit {
    override fun invoke() {
        fragment.mainLayout.removeView(cardView)
        fragment.checkMeme = false
    }
}
