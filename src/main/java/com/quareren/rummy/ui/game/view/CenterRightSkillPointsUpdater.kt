/*
 * Toggles the centre-right skill-points label and closes the centre-left and centre-first labels.
 * The label's text comes from the entry at the Bar's prev index.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import androidx.core.text.HtmlCompat
import kotlin.jvm.internal.Lambda

internal class CenterRightSkillPointsUpdater(private val fragment: DealsGameFragment, private val uS: List<LeaderboardInfo>, private val leaderboardBar: DealsGameFragment.Bar):
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // VISIBLE becomes GONE; GONE or INVISIBLE becomes VISIBLE, so repeated clicks alternate.
        fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility = if(fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.centerRightSP).apply {
            // prev!! throws on a null prev, and an index outside uS throws too; the text is set
            // whether the label ends up open or closed.
            text = HtmlCompat.fromHtml("Skill Pts: <b><font color='#FFFF00'>" + uS[leaderboardBar.prev!!].totalSkillPoints.toInt() + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

}
