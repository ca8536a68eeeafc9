/*
 * Toggles the left skill-points label, hides the right and first labels, and sets the left label
 * to the points of the list entry at position.next, rendered as bold yellow HTML.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.quareren.rummy.R
import com.quareren.rummy.ui.offers.model.CashLeaderInfo

class SkillPointsAction(
    private val fragment: PoolsGameFragment,
    private val list: List<CashLeaderInfo>,
    private val position: DealsGameFragment.Bar,
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<TextView>(R.id.centerLeftSP).also {
            it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        fragment.requireView().findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE
        fragment.requireView().findViewById<TextView>(R.id.centerFirstSP).visibility = View.GONE
        // position.next must be non-null and within the bounds of list, or the !! or the index
        // lookup throws.
        val content =
            "Skill Pts: <b><font color='#FFFF00'>${list[position.next!!].points.toInt()}</font></b>"

        fragment.requireView().findViewById<TextView>(R.id.centerLeftSP).text =
            HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
