/*
 * Places and sizes the autoDropEnablelayout frame over the row of card views, shows it, and hides
 * the control buttons; if any step throws, it hides the frame and shows the control buttons
 * instead.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.widthHeightRaw

internal class ControlLayoutPositioner(val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        try {
            // first() throws on an empty cardViewsFlat, which sends control to the catch branch; a
            // first card at or left of 10.dpToPx() gets a full-width frame.
            if (fragment.cardViewsFlat.first().x <= 10.dpToPx()) {
                fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout)
                    .widthHeightRaw(MATCH_PARENT, fragment.cardHeight)
            } else {
                fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout)
                    .x = fragment.cardViewsFlat.first().x
                fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout)
                    .widthHeightRaw(
                        (fragment.cardViewsFlat.last().x-fragment.cardViewsFlat.first().x+fragment.cardWidth).toInt()
                    ,            fragment.cardHeight)
            }
            fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility=View.VISIBLE
            fragment.hideControlButtons()
        }catch (e:Exception){
            fragment.requireView().findViewById<FrameLayout>(R.id.autoDropEnablelayout).visibility=View.GONE
            fragment.showControlButtons()
        }
    }
}
