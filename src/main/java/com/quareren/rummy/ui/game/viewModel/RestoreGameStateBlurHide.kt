/*
 * Hides the blur layer blur_bg_cl2 in the game fragment's view.
 */
package com.quareren.rummy.ui.game.viewModel

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R

internal class RestoreGameStateBlurHide(private val model: PointsGameViewModel) : () -> Unit {

    override fun invoke() {
        try {
            // A missing fragment, view or layout skips the write, and any exception is ignored.
            model.gameFragment?.view?.findViewById<ConstraintLayout>(R.id.blur_bg_cl2)?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }
}
