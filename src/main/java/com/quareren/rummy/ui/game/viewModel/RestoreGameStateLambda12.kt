package com.quareren.rummy.ui.game.viewModel

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R

class RestoreGameStateLambda12(private val viewModel: KOGameViewModel) : () -> Unit {
    override fun invoke() {
        try {
            // requireView throws once the fragment's view is gone; the catch turns that into a
            // no-op.
            viewModel.gameFragment?.requireView()?.findViewById<ConstraintLayout>(R.id.blur_bg_cl2)?.apply {
                visibility = View.GONE
            }
        } catch (e: Exception) {
            // The fragment may no longer have a view; nothing to hide then.
        }
    }
}
