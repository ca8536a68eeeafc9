/*
 * Shows or hides the right-left skill-points label and fills it with the points of the entry at
 * position.next. Unlike the other skill actions, it hides no other label.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import text.HtmlTextUtils

class RightLeftNextSkillAction(
    private val fragment: DealsGameFragment,
    private val list: List<CashLeaderInfo>,
    private val position: DealsGameFragment.Bar
) : (() -> Unit) {
    override fun invoke() {
        // position.next must be non-null and index into list. The text is rewritten even when the
        // toggle hides the label.
        fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility =
            if (fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).text =
            HtmlTextUtils.toSpanned(
                "Skill Pts: <b><font color='#FFFF00'>" +
                    list[position.next!!].points.toInt() +
                    "</font></b>"
            )
    }

}
