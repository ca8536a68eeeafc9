/*
 * Builds the three pages of a tournament group's detail pager: a multi-level leaderboard, the
 * prize distribution and the rules. Each call to getItem creates a new fragment and sets its
 * fields from the tournament record and group info passed in at construction. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo

internal class StartedGroupVPAdapter(
    val context: Context,
    val fm: FragmentManager,
    val tournysPlanDetails: ActiveTournamentsInfo,
    val groupInfo: TourneyGroupInfo.Info
) :
    FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The order is leaderboard, prize pool, then rules, matching getItem.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            // The first page is the leaderboard, unlike the not-started pager, which opens on the
            // prize pool.
            return  when(position){
                0 -> context.getString(R.string.leaderBoard)
                1 -> context.getString(R.string.prize_pool)
                else -> context.getString(R.string.rules)
            }
        }

        override fun getItem(i: Int): BaseFragment {
            return when(i){
                0-> {
                    MultiLevelTourneyLeaderboardFragment().apply {
                        // groupId must be non-null. Otherwise building page 0 throws a
                        // NullPointerException.
                        this.groupId = tournysPlanDetails.groupId!!
                    }
                }
                1 -> {
                    TournysWinDistributionFragment().apply {
                        // The qualified this is required because the fragment has its own
                        // groupInfo field, and a bare name there would assign that field to
                        // itself.
                        this.groupInfo = this@StartedGroupVPAdapter.groupInfo
                        // A null freeEntryWinnings is treated as false.
                        this.freeEntryWinnings = tournysPlanDetails.planDetails.freeEntryWinnings ?: false
                    }
                }
                else -> {
                    MultiLevelTourneyRulesFragment().apply {
                        // levels is the number of tournaments in the group, so a group with no
                        // tournaments passes 0.
                        levels = this@StartedGroupVPAdapter.groupInfo.tournaments.size
                    }
                }
            }
        }

        /**
         * Must agree with the three branches in getPageTitle and getItem.
         */
        override fun getCount(): Int {
            // Changing the page count also means adding or removing a branch in both getPageTitle
            // and getItem.
            return 3
        }
    }
