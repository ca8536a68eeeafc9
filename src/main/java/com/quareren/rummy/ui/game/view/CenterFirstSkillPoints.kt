/*
 * Toggles the centerFirstSP label and hides centerRightSP and centerLeftSP. It fills centerFirstSP
 * with the total skill points of the rank-1 leaderboard entry, shown in bold yellow HTML.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo

internal class CenterFirstSkillPoints(
    private val fragment: PoolsGameFragment,
    private val list: List<LeaderboardInfo>
) : () -> Unit {

    override fun invoke() {

        // Because the visibility is flipped, a second call hides the label again while the other
        // two stay gone.
        fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).isVisible =
            !fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).isVisible
        fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE

        fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
        // This throws IndexOutOfBoundsException if no entry has rank 1; if several do, the first
        // in list order is used.
        fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).text =
            "Skill Pts: <b><font color='#FFFF00'>${list.filter { it.rank == 1 }[0].totalSkillPoints.toInt()}</font></b>"
                .parseAsHtml()
    }
}
