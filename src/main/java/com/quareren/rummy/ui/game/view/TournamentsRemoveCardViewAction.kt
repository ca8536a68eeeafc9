package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.RelativeLayout
import com.quareren.rummy.R

internal class TournamentsRemoveCardViewAction(private val fragment: TournamentsGameFragment, private val cardView: View) : () -> Unit {
    override fun invoke() {
        // Removing a view that is not a child of rootLayout does nothing.
        fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(cardView)
    }
}
