/*
 * Toggles the rightLeftSP label and writes into it the total skill points of the entry at
 * position.next, in bold yellow HTML. Unlike the other skill-point actions, it hides no sibling
 * label.
 */
package com.quareren.rummy.ui.game.view

import android.widget.TextView
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo

internal class RightLeftSkillPoints(
    private val fragment: PoolsGameFragment,
    private val list: List<LeaderboardInfo>,
    private val position: DealsGameFragment.Bar
) : () -> Unit {

    override fun invoke() {

        fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).apply {
            isVisible = !fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).isVisible
            // position.next must be non-null and a valid list index, or this throws after the
            // visibility flip on the line above has already taken effect.
            text = "Skill Pts: <b><font color='#FFFF00'>${list[position.next!!].totalSkillPoints.toInt()}</font></b>"
                .parseAsHtml()
        }
    }
}
