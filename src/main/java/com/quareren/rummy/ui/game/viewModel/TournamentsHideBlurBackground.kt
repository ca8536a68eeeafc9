package com.quareren.rummy.ui.game.viewModel

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R

internal class TournamentsHideBlurBackground(private val model: TournamentsGameViewModel) : () -> Unit {
    override fun invoke() {
        // Swallows any exception, including the one thrown when the fragment view is missing.
        try {
            model.gameFragment?.view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl2)?.apply {
                visibility = View.GONE
            }
        } catch (e: Exception) {

        }
    }
}
