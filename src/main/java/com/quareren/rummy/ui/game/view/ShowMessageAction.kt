/*
 * Makes the fl_msg frame in the fragment's view visible, leaving its content and any hiding to
 * other code.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

class ShowMessageAction(
    private val fragment: KOGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.fl_msg).visibility = View.VISIBLE
    }
}
