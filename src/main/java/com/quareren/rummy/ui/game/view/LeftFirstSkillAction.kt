/*
 * Shows or hides the left rank-one skill-points label and hides only the left-right label. It
 * fills the label with the rank-1 entry's points as a whole number, in bold yellow.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import text.HtmlTextUtils

class LeftFirstSkillAction(private val fragment: DealsGameFragment, private val list: List<CashLeaderInfo>) : (() -> Unit) {
    override fun invoke() {
        fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility =
            if (fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility = View.GONE
        // Needs an entry with rank 1, or [0] throws. When several entries share rank 1, the first
        // in list order wins.
        fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).text =
            HtmlTextUtils.toSpanned(
                "Skill Pts: <b><font color='#FFFF00'>" +
                    list.filter { it.rank == 1 }[0].points.toInt() +
                    "</font></b>"
            )
    }

}
