/*
 * Toggles the right left skill-points label and writes into it the points of the leader at index
 * position.next. Unlike the other label updaters, it leaves every sibling label as it is.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import androidx.core.text.HtmlCompat

internal class RightLeftSkill(
		private val owner:          PoolsGameFragment,
		private val leaders:        List<CashLeaderInfo>,
		private val position:       DealsGameFragment.Bar): () -> Unit {

		override operator fun invoke() {
			updateRightLeft()
		}


	fun updateRightLeft() {
		owner.view!!.findViewById<TextView>(R.id.rightLeftSP).apply {
			visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
		}
		owner.view!!.findViewById<TextView>(R.id.rightLeftSP).apply {
			// position.next must be non-null and a valid index into leaders. The text updates
			// whether the label ends up shown or hidden.
			text = HtmlCompat.fromHtml("Skill Pts: <b><font color='#FFFF00'>"
							+ leaders[position.next!!].points.toInt() + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
		}
	}
}
