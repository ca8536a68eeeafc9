/*
 * Reacts to a change in the last-card-left count, which is only logged, by reading the show
 * button's label. When the label is confirm and show on two lines, a card already placed for show
 * is moved to the show area's x; if there is no such card, the show controls are hidden and
 * disabled. With any other label, the card to show is removed from the play area and cleared.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log

class LastCardLeftListener(private val pointsFragment: PointsGameFragment) : (Int) -> Unit {
    override fun invoke(lastCardLeft: Int) {
        log("lastCardLeftlastCardLeft", lastCardLeft)
        if (pointsFragment.view!!.findViewById<TextView>(R.id.showTv).text ==
            pointsFragment.getString(R.string.confirm) + "\n" + pointsFragment.getString(
                R.string.show
            )
        ) {
            if (pointsFragment.cardToShowView != null) {
                // The card stays on the show slot, whatever the hand's width.
                pointsFragment.cardToShowView?.x =
                    pointsFragment.view!!.findViewById<FrameLayout>(R.id.showArea).x
            } else {
                if (pointsFragment.view!!.findViewById<TextView>(R.id.showTv).text != pointsFragment.getString(
                        R.string.submit
                    )
                ) {
                    pointsFragment.view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
                    pointsFragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled =
                        false
                    pointsFragment.disableShowBtnNew()
                }
            }
        } else {
            pointsFragment.cardToShowView?.let {
                pointsFragment.view!!.findViewById<FrameLayout>(R.id.playArea)
                    .removeView(it)
            }
            // The card is cleared even when it was already null. The next call under the confirm
            // label then finds no card and takes the hide-and-disable path.
            pointsFragment.cardToShowView = null
        }
    }
}
