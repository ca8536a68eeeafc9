package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.RelativeLayout
import com.quareren.rummy.R

/**
 * Removes the given card view from rootLayout; nothing happens if it is not a child.
 */
class KORemoveCardViewAction(
    private val fragment: KOGameFragment,
    private val cardView: View
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout)
            .removeView(cardView)
    }
}
