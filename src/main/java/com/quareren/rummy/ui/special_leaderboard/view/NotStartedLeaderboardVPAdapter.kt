/*
 * Builds the two-tab pager for a special leaderboard that has not started: a prize-pool page and a
 * rules page, both fed from the one SpecialLeaderboardItem passed in. Each getItem call creates a
 * new fragment and sets it up through its properties.
 */
package com.quareren.rummy.ui.special_leaderboard.view

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.ui.tournys.view.MultiLevelTourneyRulesFragment

class NotStartedLeaderboardVPAdapter(val context: Context,
                 val fm: FragmentManager,
                 val tournysPlanDetails: SpecialLeaderboardDetails.SpecialLeaderboardItem
) : FragmentStatePagerAdapter(fm, 1) {

    /**
     * Page 0 is the prize pool and page 1 is the rules, and both getPageTitle and getItem treat
     * any other index as rules.
     */
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence =
        when (position) {
            0 -> context.getString(R.string.prize_pool)
            else -> context.getString(R.string.rules)
        }

    override fun getItem(position: Int): BaseFragment {
       return when (position) {
            0 -> SpecialLBWinDistributionFragment().apply {
                groupInfo = tournysPlanDetails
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
