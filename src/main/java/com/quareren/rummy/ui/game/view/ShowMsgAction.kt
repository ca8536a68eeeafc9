/*
 * Makes the fl_msg frame visible on each call; nothing here hides it again or changes its content.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class ShowMsgAction(
    private val fragment: PoolsGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.fl_msg).visibility = View.VISIBLE
    }
}
