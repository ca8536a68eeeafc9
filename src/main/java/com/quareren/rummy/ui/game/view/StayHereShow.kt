/*
 * Makes the stay_here text view visible; requireView throws if the fragment has no view at that
 * moment.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView

import com.quareren.rummy.R

internal class StayHereShow(val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<TextView>(R.id.stay_here).visibility =
            View.VISIBLE
    }
}
