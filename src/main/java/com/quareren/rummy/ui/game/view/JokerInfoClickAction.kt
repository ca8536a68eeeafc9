/*
 * Fires the joker info view's click handling through performClicked. The view passed in is
 * ignored, so any view can trigger it, such as the closed deck in CardGroupsRefreshAction.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

class JokerInfoClickAction(private val fragment: KOGameFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val jokerInfoView = fragment.requireView().findViewById<FrameLayout>(R.id.jokerInfoView)
        jokerInfoView.performClicked()
    }
}
