/*
 * Adjusts the show area according to the show label's text, and never reads its Int argument.
 * Outside the confirm-show state it drops the pending show card. Within that state it either keeps
 * that card on the show slot or, when no card is pending, hides and disables the show controls.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R

internal class PoolsLastCardLeftAction(private val fragment: PoolsGameFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (fragment.requireView().findViewById<TextView>(R.id.showTv).text != fragment.getString(R.string.confirm) + "\n" + fragment.getString(R.string.show)) {
            fragment.cardToShowView?.let { cardToShow->
                fragment.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShow)
            }
            // Cleared even when no view was attached, so later checks see no pending card.
            fragment.cardToShowView = null
        } else if (fragment.cardToShowView != null) {
            // The card stays on the show slot, whatever the hand's width.
            fragment.cardToShowView?.x = fragment.requireView().findViewById<FrameLayout>(R.id.showArea).x
        } else if (fragment.requireView().findViewById<TextView>(R.id.showTv).text != fragment.getString(R.string.submit)) {
            fragment.requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
            fragment.disableShowBtnNew()
        }
    }

}
