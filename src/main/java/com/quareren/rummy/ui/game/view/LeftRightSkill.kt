/*
 * Toggles the left right skill-points label, hides the left first label, and fills the label with
 * the points of the leader at index position.prev. Invoking the object runs the same update.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import androidx.core.text.HtmlCompat

internal class LeftRightSkill(
		private val owner:          PoolsGameFragment,
		private val leaders:        List<CashLeaderInfo>,
		private val position:       DealsGameFragment.Bar): () -> Unit {

		override operator fun invoke() {
		updateLeftRight()
	}

	fun updateLeftRight() {
		owner.view!!.findViewById<TextView>(R.id.leftRightSP).apply {
			visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
		}
		owner.view!!.findViewById<TextView>(R.id.leftFirstSP).apply {
			visibility = View.GONE
		}
			owner.view!!.findViewById<TextView>(R.id.leftRightSP).apply {
				// position.prev must be non-null and within the bounds of leaders. List order, not
				// rank, decides which leader is shown.
				text = HtmlCompat.fromHtml("Skill Pts: <b><font color='#FFFF00'>"
								+  leaders[position.prev!!].points.toInt() + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
		}
	}
}
