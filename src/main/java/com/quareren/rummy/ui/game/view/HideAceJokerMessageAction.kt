/*
 * Hides the ace-joker message frame; ShowAceJokerMessageAction schedules this three seconds after
 * showing it.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R

internal class HideAceJokerMessageAction(private val fragment: TournamentsGameFragment)
    : () -> Unit {
    override fun invoke() {
        // view!! throws if the fragment's view is gone when this runs.
        fragment.view!!.findViewById<FrameLayout>(R.id.ace_joker_msg).visibility =
                View.GONE
    }


}
