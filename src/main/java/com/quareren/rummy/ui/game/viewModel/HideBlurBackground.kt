/*
 * Hides the blur background layout in the game fragment's view. A missing fragment, view or layout
 * makes this a no-op, and exceptions are swallowed.
 */
package com.quareren.rummy.ui.game.viewModel

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R

internal class HideBlurBackground(
    private val viewModel: DealsGameViewModel
) : Function0<Unit> {
    override fun invoke() {
        try {
            val view = viewModel.gameFragment?.view?.findViewById<ConstraintLayout>(R.id.blur_bg_cl2)

            view?.visibility = View.GONE
        } catch (e: Exception) {
            // the fragment's view may already be gone
        }
    }
}
