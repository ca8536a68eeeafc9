/*
 * Hides the openDeckCard2 image when invoked as a no-argument function, since invoke only forwards
 * to hideCopy.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

class PoolsOpenDeckHideAction(private val owner: PoolsGameFragment) : () -> Unit {


    private val rootView: View
        get() {
            // Read on every access, and view!! throws once the fragment's view is gone.
            return owner.view!!
        }

    override fun invoke() = hideCopy()


    /**
     * INVISIBLE rather than GONE, so openDeckCard2 keeps its layout space.
     */
    fun hideCopy() {
        rootView.findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility =
            View.INVISIBLE
    }
}
