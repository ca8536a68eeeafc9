/*
 * Shows or hides the centre-right skill-points label and hides the centre-left and centre-first
 * labels. It then fills the label with the whole-number points of the entry at position.prev.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import text.HtmlTextUtils

class CenterRightPrevSkillAction(
    private val fragment: DealsGameFragment,
    private val list: List<CashLeaderInfo>,
    private val position: DealsGameFragment.Bar
) : (() -> Unit) {
    override fun invoke() {
        // A VISIBLE label becomes GONE, and a label in any other state becomes VISIBLE, so
        // repeated calls alternate.
        fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility =
            if (fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility = View.GONE
        // position.prev must be non-null and inside the list's bounds. The text is set even when
        // the label was just hidden.
        fragment.view!!.findViewById<TextView>(R.id.centerRightSP).text =
            HtmlTextUtils.toSpanned(
                "Skill Pts: <b><font color='#FFFF00'>" +
                    list[position.prev!!].points.toInt() +
                    "</font></b>"
            )
    }

}
