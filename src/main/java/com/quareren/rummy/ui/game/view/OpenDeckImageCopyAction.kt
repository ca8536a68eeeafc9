/*
 * Puts the open-deck card's current drawable into a second image view, openDeckCard2, and makes
 * that view visible. Both views then hold the same drawable object.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

class OpenDeckImageCopyAction(
    private val owner: PoolsGameFragment,
) : () -> Unit {


    private val rootView: View
        get() {
            return owner.view!!
        }

    override fun invoke() = copyImage()

    fun copyImage() {

        rootView.findViewById<AppCompatImageView>(R.id.openDeckCard2)
            .setImageDrawable(
                rootView.findViewById<AppCompatImageView>(
                    R.id.openDeckCard
                ).drawable
            )

        rootView.findViewById<AppCompatImageView>(
            R.id.openDeckCard2
        ).visibility = View.VISIBLE

    }
}
