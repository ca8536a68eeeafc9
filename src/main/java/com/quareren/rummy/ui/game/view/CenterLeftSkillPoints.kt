/*
 * Toggles centerLeftSP, hides centerRightSP and centerFirstSP, and writes into centerLeftSP the
 * total skill points of the entry at position.next, in bold yellow HTML. CenterRightSkillPoints
 * does the mirror image with position.prev.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo

internal class CenterLeftSkillPoints(
    private val fragment: PoolsGameFragment,
    private val list: List<LeaderboardInfo>,
    private val position: DealsGameFragment.Bar
) : () -> Unit {

    override fun invoke() {

        // Each call flips the visibility, so invoking it twice hides the label again.
        fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).isVisible =
            !fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).isVisible
        fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE

        fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility = View.GONE
        // position.next must be non-null and a valid index, or the call throws; for example, next
        // = 2 reads list[2].
        fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).text =
            "Skill Pts: <b><font color='#FFFF00'>${list[position.next!!].totalSkillPoints.toInt()}</font></b>"
                .parseAsHtml()
    }
}
