/*
 * A callback that toggles the left rank-1 skill-points label, hides the leftRightSP label so only
 * one left label shows, and writes the rank-1 entry's total skill points as bold HTML, truncated
 * to an integer.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import text.HtmlTextUtils

class FirstSkillPointsUpdater(
    private val fragment: DealsGameFragment,
    private val list: List<LeaderboardInfo>
) : () -> Unit {
    override fun invoke() {
        // Toggle the label between visible and gone
        fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility =
            if (fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).isVisible.not()) View.VISIBLE else View.GONE
        fragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility = View.GONE
        // This uses the first rank-1 entry in list order, and throws when no entry has rank 1.
        fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).text =
            HtmlTextUtils.toHtmlSpan("Skill Pts: <b><font color='#FFFF00'>" + list.filter { it.rank == 1 }[0].totalSkillPoints.toInt() + "</font></b>")
    }
}
