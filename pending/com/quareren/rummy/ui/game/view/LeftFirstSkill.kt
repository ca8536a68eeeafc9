package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import j0.b_2

internal class LeftFirstSkill (
        private val owner:  PoolsGameFragment,
        private val leaders: List<CashLeaderInfo>) : () -> Unit {

		override operator fun invoke() {
		updateLeftFirst()
	}

	/**
	 * Mirrors the left-right toggle: leftFirstSP flips and leftRightSP is always hidden.
	 */
	fun updateLeftFirst() {
		owner.view!!.findViewById<TextView>(R.id.leftFirstSP).apply {
			visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
		}
		owner.view!!.findViewById<TextView>(R.id.leftRightSP).apply {
			visibility = View.GONE
		}
		// Points of the first-ranked leader
        owner.view!!.findViewById<TextView>(R.id.leftFirstSP).apply {
				  // Throws when no leader has rank 1. With duplicate rank-1 entries, the earliest
				  // in the list wins.
				  text = b_2.a("Skill Pts: <b><font color='#FFFF00'>"
								  + (leaders.filter { it.rank == 1 }[0].points.toInt()) + "</font></b>")
		}
	}
}
