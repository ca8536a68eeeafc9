/*
 * Builds the three-tab pager for a special leaderboard that has started: prize pool, live
 * leaderboard and rules, all drawn from the same SpecialLeaderboardItem. The middle leaderboard
 * page also receives the fromSPLLBLeftSheetFrag flag. The second argument passed to the base class
 * lets only the current page reach the resumed state.
 */
package com.quareren.rummy.ui.special_leaderboard.view

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.ui.tournys.view.MultiLevelTourneyRulesFragment

class StartedLeaderboardVPAdapter(val context: Context,
                 val fm: FragmentManager,
                 val tournysPlanDetails: SpecialLeaderboardDetails.SpecialLeaderboardItem, val fromSPLLBLeftSheetFrag: Boolean =false
) : FragmentStatePagerAdapter(fm, 1) {

    override fun getCount(): Int = 3

    override fun getPageTitle(position: Int): CharSequence =
        when (position) {
            0 -> context.getString(R.string.prize_pool)
            1 -> context.getString(R.string.leaderBoard)
            else -> context.getString(R.string.rules)
        }

    override fun getItem(position: Int): BaseFragment {
       return when (position) {
            0 -> SpecialLBWinDistributionFragment().apply {
                groupInfo = tournysPlanDetails
            }

            // Needs the item's Id to be non-null, since !! throws otherwise, and passes the flag
            // through unchanged.
            1 -> SpecialTourneyLeaderboardFragment().apply {
                groupId = tournysPlanDetails.Id!!
                fromSPLLBLeftSheetFragMain = fromSPLLBLeftSheetFrag
            }

            else -> MultiLevelTourneyRulesFragment().apply {
                fromSpecialLeaderboard = true
                rules = tournysPlanDetails.rules ?: ""
                rulesHindi = tournysPlanDetails.rulesHindi ?: ""
                eligiblePlansList = tournysPlanDetails.eligiblePlans ?: arrayListOf()
                splPlanDetails =  tournysPlanDetails
            }
        }
    }
}
