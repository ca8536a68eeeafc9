/*
 * Toggles the leftFirstSP popup and always hides leftRightSP, so at most one of the two shows. The
 * popup is filled with the rank 1 entry's totalSkillPoints, cut to an integer.
 */
package com.quareren.rummy.ui.game.view

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo

class LeftFirstSpUpdater(private val poolsGameFragment: PoolsGameFragment, private val list: List<LeaderboardInfo>) :
    () -> Unit {
    override fun invoke() {
        poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility = if (poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility != VISIBLE) VISIBLE else GONE
        poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility = GONE
        // The text is set even when the toggle hid the popup. list needs an entry with rank 1, or
        // indexing throws.
        poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstSP).text = androidx.core.text.HtmlCompat.fromHtml("Skill Pts: <b><font color='#FFFF00'>${
            this.list.filter { it.rank == 1 }[0].totalSkillPoints.toInt()
        }</font></b>", androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
