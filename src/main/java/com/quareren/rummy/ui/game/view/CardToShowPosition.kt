/*
 * Callback given a horizontal position that keeps a floating show-card preview in line with the
 * text of the fragment's showTv label.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R

internal class CardToShowPosition(private val fragment: DealsGameFragment) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        // The preview stays only while showTv reads the confirm string and the show string joined
        // by a newline. Any other text removes the view from playArea and clears the field, so
        // later calls start with no preview.
        if (fragment.view!!.findViewById<TextView>(R.id.showTv).text != fragment.getString(
                R.string.confirm
            ) + "\n" + fragment.getString(R.string.show)
        ) {
            fragment.cardToShowView?.let {
                fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(it)
            }
            fragment.cardToShowView = null
        } else if (fragment.cardToShowView != null) {
            fragment.cardToShowView?.let {
                // Integer division applies here: pos 100 with cardWidth 81 gives x = 100 + 40 =
                // 140.
                it.x = (pos + fragment.cardWidth/2).toFloat()
            }
        } else if (fragment.view!!.findViewById<TextView>(R.id.showTv).text != fragment.getString(
                R.string.submit
            )
        ) {
            // When there is no preview, this hides showTv and disables showBtnNew directly, then
            // also calls disableShowBtnNew.
            fragment.view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
            fragment.disableShowBtnNew()
        }
    }
}
