package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

internal class TournamentsJokerInfoClickAction(private val fragment: TournamentsGameFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Any click on the bound view is forwarded as a click on jokerInfoView.
        val jokerInfoView = fragment.requireView().findViewById<View>(R.id.jokerInfoView) as FrameLayout
        jokerInfoView.performClicked()
    }
}
