/*
 * Toggles the skill-points label for the first-ranked entry in the centre layout and closes the
 * other two centre labels. After a call, at most this one of the three is visible.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import androidx.core.text.HtmlCompat
import kotlin.jvm.internal.Lambda

internal class CenterFirstSkillPointsUpdater(private val fragment: DealsGameFragment, private val uS: List<LeaderboardInfo>):
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // GONE or INVISIBLE becomes VISIBLE; VISIBLE becomes GONE.
        fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility = if(fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility != View.VISIBLE) View.VISIBLE else View.GONE
        fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).apply {
            // The text is rewritten even when the label is being hidden; if no entry has rank 1,
            // indexing the empty filtered list throws IndexOutOfBoundsException.
            text = HtmlCompat.fromHtml("Skill Pts: <b><font color='#FFFF00'>" + uS.filter { it.rank == 1 }[0].totalSkillPoints.toInt() + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

}
