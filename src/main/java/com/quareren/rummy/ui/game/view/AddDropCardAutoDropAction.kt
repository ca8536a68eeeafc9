/*
 * Runs as a no-argument callback: while the fragment's auto-drop click flag is unset, it paints
 * the auto-drop layout transparent and runs the expand-on-drop animation.
 */
package com.quareren.rummy.ui.game.view

import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R

class AddDropCardAutoDropAction(private val fragment: GameFragment<*>) : () -> Unit {
    override fun invoke() {
        if (!fragment.autoDropLayoutClickedFlag) {
            // view!! throws if the fragment has no view when this runs.
            fragment.view!!
                .findViewById<ConstraintLayout>(R.id.autoDropEnablelayout)
                .setBackgroundColor(fragment.transparentColor)
            fragment.animateCardOnDrop_expand()
        }
    }
}
