/*
 * Toggles the centre first-place skill-points label, hides the other two centre labels, and writes
 * the rank-1 leader's points into it. Invoking the object runs the same update, and the owner
 * fragment's view must exist at that moment.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import androidx.core.text.HtmlCompat

internal class CenterFirstSkill(
        private val owner:          PoolsGameFragment,
        private val leaders:        List<CashLeaderInfo> ): () -> Unit {

	override operator fun invoke() {
		updateCenterFirst()
	}

	fun updateCenterFirst() {
		// Only VISIBLE flips to GONE, while GONE or INVISIBLE both flip to VISIBLE, so repeated
		// calls alternate.
		owner.view!!.findViewById<TextView>(R.id.centerFirstSP).apply {
			visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
		}
		owner.view!!.findViewById<TextView>(R.id.centerRightSP).apply {
			visibility = View.GONE
		}
		owner.view!!.findViewById<TextView>(R.id.centerLeftSP).apply {
			visibility = View.GONE
		}
		// Points of the first-ranked leader
		owner.view!!.findViewById<TextView>(R.id.centerFirstSP).apply {
			// A leader with rank 1 must exist or the indexing throws. The text is set even when
			// the label was just hidden.
			text = HtmlCompat.fromHtml("Skill Pts: <b><font color='#FFFF00'>"
							+ leaders.filter { it.rank == 1 }[0].points.toInt() + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
		}

	}
}
