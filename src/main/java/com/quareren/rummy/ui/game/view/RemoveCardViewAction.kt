/*
 * Only removes the card view from the main layout; checkMeme is left as it is.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

class RemoveCardViewAction(private val fragment: GameFragment<*>, private val cardView: View) :
    () -> Unit {
    override fun invoke() {
        fragment.mainLayout.removeView(cardView)
    }
}
