/*
 * A callback that toggles the leftRightSP label and fills it with the skill points of the entry at
 * position.prev, truncated to an integer. It throws if prev is null or out of range.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import text.HtmlTextUtils

class PrevSkillPointsUpdater(
    private val fragment: DealsGameFragment,
    private val list: List<LeaderboardInfo>,
    private val position: DealsGameFragment.Bar
) : () -> Unit {
    override fun invoke() {
        // Toggle the label between visible and gone
        fragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility =
            if (fragment.view!!.findViewById<TextView>(R.id.leftRightSP).isVisible.not()) View.VISIBLE else View.GONE
        // This hides the rank-1 label, mirroring FirstSkillPointsUpdater, so after either call at
        // most one of the two left labels is visible.
        fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.leftRightSP).text =
            HtmlTextUtils.toHtmlSpan("Skill Pts: <b><font color='#FFFF00'>" + list[position.prev!!].totalSkillPoints.toInt() + "</font></b>")
    }
}
