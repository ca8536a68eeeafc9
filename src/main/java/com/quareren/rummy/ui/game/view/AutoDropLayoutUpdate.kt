/*
 * Sizes the auto-drop overlay to cover the row of card views, shows it and hides the control
 * buttons. If any step throws, the overlay is hidden and the control buttons are shown again. It
 * is a no-argument function object, so it can be passed wherever a () -> Unit callback is taken.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout

import com.quareren.rummy.R
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.widthHeightRaw

internal class AutoDropLayoutUpdate(private val fragment: DealsGameFragment) : () -> Unit {
    override fun invoke() {
        try {
            // If the first card is within 10 dp of the left edge, the overlay gets width -1.
            // Otherwise it starts at the first card and ends at the right edge of the last one: a
            // first x of 100, a last x of 400 and a cardWidth of 80 give a width of 380.
            if (fragment.cardViewsFlat.first().x <= dpToPx(10)) {
                fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).widthHeightRaw(-1, fragment.cardHeight)
            } else {
                fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).x  = fragment.cardViewsFlat.first().x
                fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).widthHeightRaw((fragment.cardViewsFlat.last().x - fragment.cardViewsFlat.first().x + fragment.cardWidth).toInt(), fragment.cardHeight)
            }
            fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.VISIBLE
            fragment.hideControlButtons()
        } catch (e: Exception) {
            e.printTrace()
            fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility = View.GONE
            fragment.showControlButtons()
        }
    }
}
