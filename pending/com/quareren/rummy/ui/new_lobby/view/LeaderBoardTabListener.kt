/*
 * Switches a dialog between three panels as the user changes tabs, so that exactly one panel is
 * visible and the other two are hidden.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R

class LeaderBoardTabListener(val dialogView: View):TabLayout.OnTabSelectedListener{
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Position 0 shows the leaderboard and position 1 the prize pool. Any other position, or a
        // null tab whose position reads as null, shows the details scroll view.
        if (tab?.position == 0) {
            dialogView.findViewById<LinearLayout>(R.id.llLeaderboard).visibility = View.VISIBLE
            dialogView.findViewById<LinearLayout>(R.id.llPrizePool).visibility = View.GONE
            dialogView.findViewById<NestedScrollView>(R.id.nsvDetails).visibility = View.GONE
        } else if (tab?.position == 1) {
            dialogView.findViewById<LinearLayout>(R.id.llPrizePool).visibility = View.VISIBLE
            dialogView.findViewById<LinearLayout>(R.id.llLeaderboard).visibility = View.GONE
            dialogView.findViewById<NestedScrollView>(R.id.nsvDetails).visibility = View.GONE
        } else {
            dialogView.findViewById<NestedScrollView>(R.id.nsvDetails).visibility = View.VISIBLE
            dialogView.findViewById<LinearLayout>(R.id.llPrizePool).visibility = View.GONE
            dialogView.findViewById<LinearLayout>(R.id.llLeaderboard).visibility = View.GONE
        }
    }

    /**
     * Unselect and reselect do nothing, so tapping the current tab again keeps its panel as it is.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
