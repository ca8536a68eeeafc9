/*
 * Brightens the cards unless our user has dropped, then removes the given card view from the main
 * layout and clears checkMeme.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

class BrightenAndRemoveCardAction(private val fragment: GameFragment<*>, private val cardView: View) :
    () -> Unit {
    override fun invoke() {
        if (!fragment.viewModel.isOurUserDropped)
            fragment.brightenCardsAfterMemePlay()
        fragment.mainLayout.removeView(cardView)
        fragment.checkMeme = false
    }
}
