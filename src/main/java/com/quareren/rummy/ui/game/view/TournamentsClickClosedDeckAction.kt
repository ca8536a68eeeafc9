package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

internal class TournamentsClickClosedDeckAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        // Simulates a tap on the closed deck through performClicked.
        fragment.view!!.findViewById<FrameLayout>(R.id.closedDeck).performClicked()
    }

}
