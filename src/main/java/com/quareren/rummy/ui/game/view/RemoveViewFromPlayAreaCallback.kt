/*
 * Removes the passed view from the playArea layout. The fragment's view must still exist, because
 * the !! throws otherwise.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout

import com.quareren.rummy.R

internal class RemoveViewFromPlayAreaCallback(private val fragment: DealsGameFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(it)
    }
}
