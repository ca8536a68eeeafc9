/*
 * Removes the message text from the game screen and shows the watermark image in its place.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R

internal class HideMessageAction(private val fragment: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        // GONE rather than INVISIBLE, so the message gives up its layout space.
        fragment.requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
        fragment.requireView().findViewById<AppCompatImageView>(R.id.watermark).visibility = View.VISIBLE
    }
}
