/*
 * Toggles the leftRightSP label, hides leftFirstSP, and fills leftRightSP with the total skill
 * points of the entry at position.prev, in bold yellow HTML.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo

internal class LeftRightSkillPoints(
    private val fragment: PoolsGameFragment,
    private val list: List<LeaderboardInfo>,
    private val position: DealsGameFragment.Bar
) : () -> Unit {

    override fun invoke() {

        // Unlike the center variants, this hides only one sibling label, leftFirstSP.
        fragment.view!!.findViewById<TextView>(R.id.leftRightSP).isVisible =
            !fragment.view!!.findViewById<TextView>(R.id.leftRightSP).isVisible

        fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility = View.GONE
        // position.prev must be non-null and within the list bounds, or the call throws after the
        // visibility has already changed.
        fragment.view!!.findViewById<TextView>(R.id.leftRightSP).text =
            "Skill Pts: <b><font color='#FFFF00'>${list[position.prev!!].totalSkillPoints.toInt()}</font></b>"
                .parseAsHtml()
    }
}
