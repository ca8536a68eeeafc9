/*
 * Builds a three-page pager for a tournament group that has not started yet. Position 0 shows the
 * win distribution, position 1 shows the players who joined, and any other position shows the
 * rules. getItem creates a new fragment on each call and passes its data by setting properties on
 * it, not through an arguments bundle.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo

internal class NotStartedGroupVPAdapter(
    val context: Context,
    val fm: FragmentManager,
    val tournysPlanDetails: ActiveTournamentsInfo,
    val groupInfo: TourneyGroupInfo.Info
) :
    FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Titles use the same position order as getItem. Because getCount is 3, the else branch is
         * only reached at position 2.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return  when(position){
                0 -> context.getString(R.string.prize_pool)
                1 -> context.getString(R.string.players_joined)
                else -> context.getString(R.string.rules)
            }
        }

        override fun getItem(i: Int): BaseFragment {
            return when(i){
                0-> {
                    TournysWinDistributionFragment().apply {
                        this.groupInfo = this@NotStartedGroupVPAdapter.groupInfo
                        // If the plan details have a null freeEntryWinnings flag, it is treated as
                        // false.
                        this.freeEntryWinnings = tournysPlanDetails.planDetails.freeEntryWinnings ?: false
                    }
                }
                1 -> {
                    PlayersJoinedTournysFragment().apply {
                        tournamentId = tournysPlanDetails._id
                        planId = tournysPlanDetails.planId
                    }
                }
                else -> {
                    MultiLevelTourneyRulesFragment().apply {
                        // The number of tournaments in the group becomes the level count, so a
                        // group with 3 tournaments gives levels = 3.
                        levels = this@NotStartedGroupVPAdapter.groupInfo.tournaments.size
                    }
                }
            }
        }

        /**
         * This must stay equal to the number of branches that getItem and getPageTitle tell apart.
         */
        override fun getCount(): Int {
            return 3
        }
    }
