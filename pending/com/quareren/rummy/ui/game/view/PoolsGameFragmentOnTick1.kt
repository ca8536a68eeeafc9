/*
 * Toggles the play menu. When isExpanded is true, it shows the expand_play panel and sets btn_play
 * to the close icon. Otherwise it hides the panel and restores the lets-play icon.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

class PoolsGameFragmentOnTick1(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        with(fragment){
            if (isExpanded){
                requireView().findViewById<LinearLayout>(R.id.expand_play).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.btn_play).setImageDrawable(resources.getDrawable(R.drawable.close_play))
            }else{
                requireView().findViewById<LinearLayout>(R.id.expand_play).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.btn_play).setImageDrawable(resources.getDrawable(R.drawable.ic_lets_play))
            }
            // Flipping the flag after the branch means the next call takes the opposite branch.
            isExpanded =!isExpanded
        }
    }
}
