/*
 * Shows or hides the left-right skill-points label and hides the left-first label. It fills the
 * label with the whole-number points of the entry at position.prev.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import text.HtmlTextUtils

class LeftRightPrevSkillAction(
    private val fragment: DealsGameFragment,
    private val list: List<CashLeaderInfo>,
    private val position: DealsGameFragment.Bar
) : (() -> Unit) {
    override fun invoke() {
        fragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility =
            if (fragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility = View.GONE
        // position.prev must be non-null and a valid index. For example, prev 2 with points 450.6
        // shows "Skill Pts: 450".
        fragment.view!!.findViewById<TextView>(R.id.leftRightSP).text =
            HtmlTextUtils.toSpanned(
                "Skill Pts: <b><font color='#FFFF00'>" +
                    list[position.prev!!].points.toInt() +
                    "</font></b>"
            )
    }

}
