/*
 * Toggles the centre right skill-points label, hides the centre left and first labels, and then
 * shows the points of the leader picked by index in the list. Invoking the object runs the same
 * update.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import androidx.core.text.HtmlCompat

internal class CenterRightSkill(
        private val owner:          PoolsGameFragment,
        private val leaders:        List<CashLeaderInfo>,
        private val position:       DealsGameFragment.Bar): () -> Unit {

	override operator fun invoke() {
		updateCenterRight()
	}

	fun updateCenterRight() {
		owner.view!!.findViewById<TextView>(R.id.centerRightSP).apply {
			// Any state other than VISIBLE turns the label on.
			visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
		}
		owner.view!!.findViewById<TextView>(R.id.centerLeftSP).apply {
			visibility = View.GONE
		}
		owner.view!!.findViewById<TextView>(R.id.centerFirstSP).apply {
			visibility = View.GONE
		}
		owner.view!!.findViewById<TextView>(R.id.centerRightSP).apply {
			// position.prev must be non-null and a valid index into leaders. It picks the entry
			// directly, so index 2 reads the third element whatever its rank.
			text = HtmlCompat.fromHtml("Skill Pts: <b><font color='#FFFF00'>"
							+  leaders[position.prev!!].points.toInt() + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
		}
	}


}
