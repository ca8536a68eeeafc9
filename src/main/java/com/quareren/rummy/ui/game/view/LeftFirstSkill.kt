/*
 * Toggles the left first-place skill-points label and hides the left right label. It fills the
 * label with the points of the first leader whose rank is 1, and invoking the object runs the same
 * update.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import androidx.core.text.HtmlCompat

internal class LeftFirstSkill (
        private val owner:  PoolsGameFragment,
        private val leaders: List<CashLeaderInfo>) : () -> Unit {

		override operator fun invoke() {
		updateLeftFirst()
	}

	fun updateLeftFirst() {
		owner.view!!.findViewById<TextView>(R.id.leftFirstSP).apply {
			visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
		}
		owner.view!!.findViewById<TextView>(R.id.leftRightSP).apply {
			visibility = View.GONE
		}
		// Points of the first-ranked leader
        owner.view!!.findViewById<TextView>(R.id.leftFirstSP).apply {
				  // Throws if no leader has rank 1. The value sits inside bold yellow markup
				  // parsed in legacy HTML mode.
				  text = HtmlCompat.fromHtml("Skill Pts: <b><font color='#FFFF00'>"
								  + (leaders.filter { it.rank == 1 }[0].points.toInt()) + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
		}
	}
}
