/*
 * Calls increaseTimer on the view model with its pool id and the fragment's plan id. Then it
 * collapses the play menu by hiding expand_play and restoring the lets-play icon. isExpanded stays
 * as it was.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

class PoolsGameFragmentOnTick4(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        with(fragment){
            viewModel.increaseTimer(
                viewModel.getPoolId(),
                getPlanId()
            )
            requireView().findViewById<LinearLayout>(R.id.expand_play).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.btn_play).setImageDrawable(resources.getDrawable(R.drawable.ic_lets_play))
        }
    }

}
