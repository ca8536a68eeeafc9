package com.quareren.rummy.ui.game.view

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.extensions.dpToPx

/**
 * A section title of the skill-leaderboard rank popup; [count] caps the rows shown under it
 * (0 shows them all).
 */
data class HeaderClass(val title: String, val count: Int = 0)

/**
 * One player row of the rank popup. [prizeAmount] holds "skill points/games lost" and [xpPoint]
 * the prize amount, as DealsGameFragment.handlingSkillLeaderboard fills them.
 */
data class BreakDownModel(
    val firstName: String,
    val lastName: String,
    val userProfilePic: String,
    val spentLostGame: String,
    val prizeAmount: String,
    val isUser: Boolean,
    val rank: Int,
    val isWon: Boolean,
    val xpPoint: String,
    val coinNumber: Int,
    val state: String
)

/**
 * Shows, as soon as it is created, a popup with one section per header: the header title, then
 * the rows of the child list at the same index (the current user's row in bold).
 */
class LeaderboardRank(
    context: Context,
    headerList: List<HeaderClass>,
    childList: List<List<BreakDownModel>?>,
    pointsLabel: String
) {
    val dialog: AlertDialog

    init {
        val padding = dpToPx(12)
        val sections = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        headerList.forEachIndexed { index, header ->
            sections.addView(TextView(context).apply {
                text = header.title
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, padding, 0, padding / 2)
            })
            val rows = childList.getOrNull(index).orEmpty()
            (if (header.count > 0) rows.take(header.count) else rows).forEach { row ->
                sections.addView(TextView(context).apply {
                    text = "#${row.rank}  ${"${row.firstName} ${row.lastName}".trim()}   " +
                        "$pointsLabel ${row.prizeAmount}   \u20B9${row.xpPoint}"
                    if (row.isUser) setTypeface(typeface, Typeface.BOLD)
                })
            }
        }
        dialog = AlertDialog.Builder(context)
            .setView(ScrollView(context).apply { addView(sections) })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
