/*
 * Shows or hides the centre rank-one skill-points label and always hides the centre-right and
 * centre-left labels. It then writes the points of the rank-1 entry into that label as a whole
 * number, in bold yellow HTML.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import text.HtmlTextUtils

class CenterFirstSkillAction(private val fragment: DealsGameFragment, private val list: List<CashLeaderInfo>) : (() -> Unit) {
    override fun invoke() {
        fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility =
            if (fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
        // The list needs an entry with rank 1, or indexing [0] throws. If several entries have
        // rank 1, the first in list order is used. For example, points 1234.7 shows as "Skill Pts:
        // 1234".
        fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).text =
            HtmlTextUtils.toSpanned(
                "Skill Pts: <b><font color='#FFFF00'>" +
                    list.filter { it.rank == 1 }[0].points.toInt() +
                    "</font></b>"
            )
    }

}
