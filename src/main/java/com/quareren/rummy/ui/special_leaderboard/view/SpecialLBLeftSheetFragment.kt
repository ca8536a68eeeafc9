/*
 * Shows the first special leaderboard in a left sheet, with tabbed pages that depend on whether it
 * has started. The leaderboard list and registration flag are read from the viewmodel package. The
 * view pager gets a started or not-started adapter, based on the local clock corrected by the
 * server time offset. It then opens on a page chosen by registration. Tapping the outer root or
 * the back icon dismisses the sheet.
 */
package com.quareren.rummy.ui.special_leaderboard.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.LeftSheetFragment
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLeaderboardList
import com.quareren.rummy.ui.special_leaderboard.viewmodel.userRegistered

import androidx.viewpager.widget.ViewPager

class SpecialLBLeftSheetFragment : LeftSheetFragment() {

    /**
     * Built once per sheet instance with fixed mode flags; initUI later adds the item's eligible
     * plans to it.
     */
    val cashGameFragment =
        CashGamesFragment().apply {
            forceGameMode = "REAL"
            fromSpecialLbDetailsAct = true
            hideUpComingTourneys = true
            hideFilters = true
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_special_lb_leftsheet, null)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FrameLayout>(R.id.root).onOneClick {
            dismiss()
        }
        // Consume taps on the sheet content so they don't reach the dismissing root
        requireView().findViewById<RelativeLayout>(R.id.content).setOnClickListener { }
        requireView().findViewById<ImageView>(R.id.back).onOneClick {
            dismiss()
        }

        initUI()
    }

    private fun initUI() {
        val splDetails = specialLeaderboardList
        // A null or empty list falls back to a default item, so the rest of initUI runs without a
        // null check on the item.
        val item =
            if (splDetails.isNullOrEmpty()) {
                SpecialLeaderboardDetails.SpecialLeaderboardItem()
            } else {
                specialLeaderboardList!![0]
            }

        // Keeps up to three pages on each side of the current one alive, so their fragments are
        // not recreated while swiping between tabs.
        requireView().findViewById<ViewPager>(R.id.vp).offscreenPageLimit = 3
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(requireView().findViewById(R.id.vp))

        // Once the leaderboard has started (in server time), show the started-state pages
        if (System.currentTimeMillis() - timeDiffWithServer >= (item.startTime ?: 0L)) {
            // Started branch. For example, a local clock of 10,000 ms minus a timeDiffWithServer
            // of 2,000 gives 8,000, which is at or past a startTime of 7,500. A null startTime is
            // treated as 0.
            requireView().findViewById<ViewPager>(R.id.vp).adapter =
                StartedLeaderboardVPAdapter(
                    requireContext(),
                    childFragmentManager,
                    item,
                    true,
                )
        } else {
            // Before the start time, the not-started adapter is used, and it takes no extra flag.
            requireView().findViewById<ViewPager>(R.id.vp).adapter =
                NotStartedLeaderboardVPAdapter(
                    requireContext(),
                    childFragmentManager,
                    item,
                )
        }

        // When the title is null, the title text keeps whatever the layout sets.
        if (item.title != null) {
            requireView().findViewById<TextView>(R.id.titleTvSplLS).text = item.title
        }

        cashGameFragment.splEligiblePlans = item.eligiblePlans

        // Runs after the adapter is set: page 1 if the user is registered, otherwise page 2. The
        // chosen adapter must therefore supply at least that many pages.
        requireView().findViewById<ViewPager>(R.id.vp).setCurrentItem(if (userRegistered) 1 else 2)
    }
}
