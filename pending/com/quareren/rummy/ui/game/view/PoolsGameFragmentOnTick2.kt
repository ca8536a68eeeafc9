/*
 * Collapses the play menu as a no-argument callback: hides expand_play and resets btn_play to the
 * lets-play icon. It leaves isExpanded unchanged, so OnTick1 still reads the old flag.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

class PoolsGameFragmentOnTick2(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        with(fragment){
            requireView().findViewById<LinearLayout>(R.id.expand_play).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.btn_play).setImageDrawable(resources.getDrawable(R.drawable.ic_lets_play))
        }
    }
}
