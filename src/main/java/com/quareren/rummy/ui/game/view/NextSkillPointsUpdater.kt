/*
 * A callback that toggles the rightLeftSP label and sets it to the skill points of the entry at
 * position.next, truncated to an integer. Unlike the left-side updaters, it hides no neighbouring
 * label. It throws if next is null or out of range.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import text.HtmlTextUtils

class NextSkillPointsUpdater(
    private val fragment: DealsGameFragment,
    private val list: List<LeaderboardInfo>,
    private val position: DealsGameFragment.Bar
) : () -> Unit {
    override fun invoke() {
        // Toggle the label between visible and gone
        fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility =
            if (fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).isVisible.not()) View.VISIBLE else View.GONE
        fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).text =
            HtmlTextUtils.toHtmlSpan("Skill Pts: <b><font color='#FFFF00'>" + list[position.next!!].totalSkillPoints.toInt() + "</font></b>")
    }
}
