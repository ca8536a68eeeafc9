package com.quareren.rummy.ui.game.viewModel

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R

internal class PoolsHideBlurBackground(val viewModel: PoolsGameViewModel) : () -> Unit {
    override fun invoke() {
        try {
            // With no fragment, view or blur layout, the chain does nothing.
            viewModel.gameFragment?.view?.findViewById<ConstraintLayout>(R.id.blur_bg_cl2)?.visibility = View.GONE
        } catch (e: Exception) {
            // the fragment's views may not be available any more
        }
    }
}
