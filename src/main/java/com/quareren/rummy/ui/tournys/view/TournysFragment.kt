/*
 * Shows tournaments in three swipeable tabs (upcoming, live, completed) using a ViewPager. The
 * pager's adapter returns child fragments held in lazy properties, so each position maps to one
 * instance kept by this parent. The tab strip takes its titles from the same adapter. Each time
 * the screen becomes visible, through onResume or by being unhidden, the shared wallet view model
 * is asked to reload tickets. On unhide, the visible tab is also logged as an analytics event and
 * its fragment's onResume is called directly.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.store
import com.quareren.rummy.ui.new_lobby.view.NewTourneyFragment
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

class TournysFragment : BaseFragment() {
    /**
     * Obtained through store, so ticket results loaded here are seen wherever that view model is
     * observed.
     */
    private val walletViewModel by store<WalletViewModel>()

    /**
     * The upcoming tab reuses the lobby tournament list with its filter turned on, and showFilter
     * is set before the fragment is attached.
     */
    private val upcomingTournysFragment by lazy { NewTourneyFragment().apply { showFilter = true } }

    private val liveTournysFragment by lazy { LiveTournysFragment() }
    private val completedTournysFragment by lazy { CompletedTournysFragment() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tournys, container, false)
    }

    /**
     * Show and hide transactions do not trigger onResume, so the refresh runs here when the screen
     * is brought back; being hidden does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            walletViewModel.getTickets()
            // The index follows the getItem order: 0 upcoming, 1 live, 2 completed.
            when (requireView().findViewById<ViewPager>(R.id.vp_tournys).currentItem) {
                0 -> {
                    customGameFirebaseEvent("UPCOMING_TOURNEY_FRAGMENT")
                    upcomingTournysFragment.onResume()
                }
                1 -> {
                    customGameFirebaseEvent("LIVE_TOURNEY_FRAGMENT")
                    liveTournysFragment.onResume()
                }
                2 -> {
                    customGameFirebaseEvent("COMPLETED_TOURNEY_FRAGMENT")
                    completedTournysFragment.onResume()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        walletViewModel.getTickets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TabLayout>(R.id.tab_tournys)
            .setupWithViewPager(requireView().findViewById(R.id.vp_tournys))
        requireView().findViewById<ViewPager>(R.id.vp_tournys).adapter =
            object : FragmentStatePagerAdapter(childFragmentManager, 1) {
                override fun getItem(position: Int): BaseFragment {
                    return when (position) {
                        0 -> upcomingTournysFragment
                        1 -> liveTournysFragment
                        2 -> completedTournysFragment
                        else -> upcomingTournysFragment
                    }
                }

                override fun getPageTitle(position: Int): String {
                    return when (position) {
                        0 -> getString(R.string.upcomig_tournys_tab)
                        1 -> getString(R.string.live_tournys_tab)
                        2 -> getString(R.string.completed_tournys_tab)
                        else -> getString(R.string.upcomig_tournys_tab)
                    }
                }

                override fun getCount(): Int {
                    return 3
                }
            }
    }

    /**
     * Jumps to the first tab; requireView throws if the view has not been created yet.
     */
    fun redirectToUpcoming() {
        requireView().findViewById<ViewPager>(R.id.vp_tournys)?.currentItem = 0
    }
}
