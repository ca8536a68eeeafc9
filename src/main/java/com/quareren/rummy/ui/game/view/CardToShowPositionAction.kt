/*
 * Moves or clears the card view headed for the show slot, given an x position in pixels. It only
 * moves the card while the show label reads the confirm and show strings joined by a newline.
 * Otherwise it removes that card view from the play area and clears the fragment's reference.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R

class CardToShowPositionAction(private val fragment: KOGameFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val showTextView = fragment.requireView().findViewById<TextView>(R.id.showTv)
        if (showTextView.text == fragment.getString(R.string.confirm) + "\n" + fragment.getString(R.string.show)) {
            if (fragment.cardToShowView != null) {
                // The card is offset by half its width, e.g. value 200 with cardWidth 80 gives x
                // 240.
                fragment.cardToShowView?.x = value.toFloat() + fragment.cardWidth / 2
            } else {
                // With no card view present, the show label is hidden and both show buttons are
                // disabled.
                if (showTextView.text != fragment.getString(R.string.submit)) {
                    showTextView.visibility = View.GONE
                    fragment.requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                    fragment.disableShowBtnNew()
                }
            }
        } else {
            fragment.cardToShowView?.let {
                fragment.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it)
            }
            // Cleared after removal so later calls do not move a detached view.
            fragment.cardToShowView = null
        }
    }
}
