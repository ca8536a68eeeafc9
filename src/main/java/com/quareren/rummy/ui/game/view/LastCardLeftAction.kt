/*
 * Reacts to a position reported when one card is left. Depending on the show label, it removes the
 * floating card-to-show view, moves it, or turns off the show controls.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log

internal class LastCardLeftAction(private val fragment: TournamentsGameFragment) : (Int) -> Unit {
    override fun invoke(i: Int) {
        log("lastCardLeftlastCardLeft", i)
        // The label is compared with the combined confirm, newline, show text. Any other label
        // removes the floating view from the play area and clears the fragment's reference to it.
        if (fragment.requireView().findViewById<TextView>(R.id.showTv).text != fragment.getString(R.string.confirm) + "\n" + fragment.getString(R.string.show)) {
            fragment.cardToShowView?.let {
                fragment.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it)
            }
            fragment.cardToShowView = null
        } else if (fragment.cardToShowView != null) {
            // The view is offset by a third of a card width. For example, i = 300 and cardWidth 90
            // give an x of 330.
            fragment.cardToShowView?.x = i.toFloat() + fragment.cardWidth / 3
        } else if (fragment.requireView().findViewById<TextView>(R.id.showTv).text != fragment.getString(R.string.submit)) {
            fragment.requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
            fragment.disableShowBtnNew()
        }
    }
}
