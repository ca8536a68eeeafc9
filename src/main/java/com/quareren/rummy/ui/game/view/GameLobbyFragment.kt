/*
 * Shows a sheet-style game lobby with a wallet and ticket header, a filter panel and a tabbed
 * pager of game lists. onViewCreated registers the wallet observers, and initUI reacts to the
 * cash/play mode in HomeViewModel by fetching or reusing the matching wallet response. That mode
 * flag is shared state: every balance observer checks it, so only the response for the current
 * mode is drawn. After a delay, the pager gets its adapter either from a single-page fallback or
 * from setupJaxClubTabs once the club config arrives, and whichever comes first wins. onResume
 * refreshes the wallet whenever the sheet comes back into view.
 */
package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.FIlterFragment
import com.quareren.rummy.R
import com.quareren.rummy.base.LeftSheetFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.putInt
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.suspendedPopup
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.view.JaxClubFragment
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import com.quareren.rummy.ui.new_lobby.view.GamesFragment
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.Constants

class GameLobbyFragment : LeftSheetFragment() {

    private val viewModel: HomeViewModel by store()

    private val walletViewModel: WalletViewModel by store()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_game_lobby, null)
    }

    /**
     * Skips the wallet refresh on the first onResume, because the isCash observer in initUI
     * already fetches or re-publishes the wallet when the view is created; later resumes refresh
     * the wallet for the current mode.
     */
    var isFirst = true

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            // Cash mode refreshes the cash wallet and play mode refreshes the play wallet,
            // matching the observers below that only draw the response for the active mode.
            if (viewModel.isCash.value as Boolean) {
                walletViewModel.getWalletDetailsByToken(false, false)
            } else {
                walletViewModel.getPlayWalletDetailsByToken()
            }
        }
        isFirst = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FrameLayout>(R.id.root).onOneClick { dismiss() }

        // Consumes clicks on the content so they do not reach the root, which dismisses the sheet
        requireView().findViewById<RelativeLayout>(R.id.content).setOnClickListener { }
        requireView().findViewById<ImageView>(R.id.back).onOneClick { dismiss() }

        // Passes the current mode back to changePlayMode before initUI registers its isCash
        // observer.
        viewModel.changePlayMode(viewModel.isCash.value as Boolean)
        initUI()
        replaceChildFragment(FIlterFragment(), R.id.flFilterContainer, true)

        walletViewModel.ticketCount.observe(viewLifecycleOwner) {
            // Negative counts are ignored and leave the previous text in place, so -1 leaves the
            // label as it was while 0 shows "0".
            if (it >= 0) {
                requireView().findViewById<TextView>(R.id.tv_totalTickets)
                    .text = it.toString()
            }
        }

        walletViewModel.eventTicketCount.observe(viewLifecycleOwner) {
            // Zero or negative event tickets hide the label entirely, unlike the total count
            // above, which shows 0.
            if(it > 0){
                requireView().findViewById<TextView>(R.id.tv_eventTickets).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_eventTickets).text = it.toString()
            }else{
                requireView().findViewById<TextView>(R.id.tv_eventTickets).visibility = View.GONE
            }
        }

        walletViewModel.walletDetailsResponse.observe(viewLifecycleOwner) {
            // A cash response is drawn only in cash mode and only when success is set; on failure
            // the old balance stays. The winnings are also stored with putInt, after conversion
            // with toInt.
            if (viewModel.isCash.value as Boolean) {
                if (it.success) {
                    requireView().findViewById<TextView>(R.id.tv_totalBalance)
                        .text = getString(R.string.ruppe) + it.info.total.toDecimalFormat()
                    putInt("WINNINGS_AMT", it.info.winnings.toInt())
                }
            }
        }

        walletViewModel.playWalletDetailsResponse.observe(viewLifecycleOwner) {
            // The play balance is formatted without the currency prefix used for cash.
            if (!(viewModel.isCash.value as Boolean)) {
                requireView().findViewById<TextView>(R.id.tv_totalBalance)
                    .text = it.toDecimalFormat()
            }
        }

        // Tapping the balance always requests the cash wallet, even in play mode, but the observer
        // above draws it only when isCash is true.
        requireView().findViewById<TextView>(R.id.tv_totalBalance).onOneClick {
            walletViewModel.getWalletDetailsByToken(true)
        }

        // The adapters built here have at most two pages, so a limit of 5 keeps every page alive
        // once it has been created.
        requireView().findViewById<ViewPager>(R.id.vpLobby)
            .offscreenPageLimit = 5

        // The tabs are bound before any adapter exists; TabLayout rebuilds its tabs from
        // getPageTitle when the adapter is set later.
        requireView().findViewById<TabLayout>(R.id.rl_lobbyHeaderTabs)
            .setupWithViewPager(
                requireView().findViewById(R.id.vpLobby)
            )

        // The tabs stay visible until the fallback or setupJaxClubTabs decides to hide them.
        requireView().findViewById<TabLayout>(R.id.rl_lobbyHeaderTabs)
            .visibility = View.VISIBLE

        // After the timeOut delay, a club config that still has no value gets a single-page
        // fallback lobby with the tab strip hidden. setupJaxClubTabs then does nothing, because an
        // adapter is already set, even if the config arrives later. A lobby closed meanwhile (an
        // active-games refresh closes it) has no view left to fill.
        timeOut(10) {
            if (this@GameLobbyFragment.view == null) return@timeOut
            if (jaxViewModel.jaxClubConfig.value == null) {
                requireView().findViewById<TabLayout>(R.id.rl_lobbyHeaderTabs)
                    .visibility = View.GONE

                requireView().findViewById<ViewPager>(R.id.vpLobby).adapter =
                    object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        override fun getItem(position: Int): Fragment {
                            return when (position) {
                                0 -> {
                                    // The fallback page is a CashGamesFragment with its top bar
                                    // and bonus bar turned off, not the GamesFragment that the
                                    // config path uses.
                                    CashGamesFragment.newInstance("all", 1).apply {
                                        showSplLbTopBar = false
                                        hideBonusBar = true
                                    }
                                }

                                else ->
                                    Fragment()
                            }
                        }

                        override fun getCount(): Int {
                            return 1
                        }

                        override fun getPageTitle(position: Int): String {
                            return when (position) {
                                0 -> getString(R.string.jax_all)
                                else -> ""
                            }
                        }
                    }
            }

            // The observer is registered only after the delay, so a config that arrived earlier is
            // applied here at the earliest; null values are skipped.
            jaxViewModel.jaxClubConfig.observe(viewLifecycleOwner) {
                it?.let { list -> setupJaxClubTabs(list) }
            }
        }
    }

    private fun initUI() {
        // This local flag shadows the field of the same name and marks the observer's first
        // emission, so the blocked-user popup can only appear on a later mode switch. For example,
        // if isUserBlocked is true, opening the sheet still loads the wallet, but switching modes
        // afterwards shows the popup and fetches nothing.
        var isFirst = true
        viewModel.isCash.observe(viewLifecycleOwner) {
            // The mode is stored under "isCash" on every emission, including emissions that then
            // show the blocked popup.
            putBoolean("isCash", it)
            if (!isFirst && retrieveBoolean("isUserBlocked")) {
                activity?.suspendedPopup {
                    launchActivity<OldSupportActivity>()
                }
            } else if (it) {
                // A fetch happens only when no response is cached yet; otherwise notify is called
                // on the cached LiveData instead of sending a new request.
                if (walletViewModel.walletDetailsResponse.value == null)
                    walletViewModel.getWalletDetailsByToken()
                else
                    walletViewModel.walletDetailsResponse.notify()
            } else {
                if (walletViewModel.playWalletDetailsResponse.value == null)
                    walletViewModel.getPlayWalletDetailsByToken()
                else
                    walletViewModel.playWalletDetailsResponse.notify()
            }
            isFirst = false
        }
    }

    /**
     * The adapter is built only once: once the fallback or an earlier config has set it, later
     * configs change nothing.
     */
    private fun setupJaxClubTabs(list: List<JaxClubConfig.Info>) {
        if (requireView().findViewById<ViewPager>(R.id.vpLobby).adapter == null) {
            // Only clubs the user has joined count. For example, three configs with none joined
            // give the one-page layout with hidden tabs, and one joined club gives two tabs.
            val activeJoined =
                list.filter { it.isJoined }
            if (activeJoined.isEmpty()) {
                requireView().findViewById<TabLayout>(R.id.rl_lobbyHeaderTabs)
                    .visibility = View.GONE

                requireView().findViewById<ViewPager>(R.id.vpLobby).adapter =
                    object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        override fun getItem(position: Int): Fragment {
                            return when (position) {
                                0 -> GamesFragment.newInstance("all", 1)
                                else ->
                                    Fragment()
                            }
                        }

                        override fun getCount(): Int {
                            return 1
                        }

                        override fun getPageTitle(position: Int): String {
                            return when (position) {
                                0 -> getString(R.string.jax_all)
                                else -> ""
                            }
                        }
                    }
            } else {
                requireView().findViewById<TabLayout>(R.id.rl_lobbyHeaderTabs)
                    .visibility = View.VISIBLE

                // Page 0 holds all games and page 1 holds the club fragment; any other position
                // returns a blank Fragment, which getCount never asks for.
                requireView().findViewById<ViewPager>(R.id.vpLobby).adapter =
                    object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        override fun getItem(position: Int): Fragment {
                            return when (position) {
                                0 -> GamesFragment.newInstance("all", 1)
                                1 -> JaxClubFragment()
                                else ->
                                    Fragment()
                            }
                        }

                        override fun getCount(): Int {
                            return 2
                        }

                        override fun getPageTitle(position: Int): String {
                            return when (position) {
                                0 -> getString(R.string.jax_all)
                                1 -> getString(R.string.jax_pot)
                                else -> ""
                            }
                        }
                    }

                if (requireView().findViewById<ViewPager>(R.id.vpLobby) != null) {
                    // The pager opens on the club page only when the profile is already loaded and
                    // is_jax_club_member is true; a missing profile opens page 0.
                    val userProfileDetailsInfo = profileViewModel.userProfileInfo.value
                    requireView().findViewById<ViewPager>(R.id.vpLobby)
                        .setCurrentItem(if (userProfileDetailsInfo != null && userProfileDetailsInfo.is_jax_club_member) 1 else 0)
                }

                // The page listener is added after setCurrentItem, so the initial page choice does
                // not log an analytics event; only later page changes do.
                if (requireView().findViewById<ViewPager>(R.id.vpLobby) != null) {
                    requireView().findViewById<ViewPager>(R.id.vpLobby)
                        .addOnPageChangeListener(object :
                            ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {

                            }

                            override fun onPageSelected(position: Int) {
                                // Position 0 logs JAX_ALL and every other position logs JAX_CLUB,
                                // which in this two-page adapter means page 1.
                                when (position) {
                                    0 -> {
                                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.JAX_ALL.event)
                                    }
                                    else -> {
                                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.JAX_CLUB.event)
                                    }
                                }
                            }

                            override fun onPageScrollStateChanged(state: Int) {

                            }
                        })
                }
            }
        }
    }

    /**
     * The current time in milliseconds becomes the fragment tag, so separate shows normally get
     * different tags; two shows in the same millisecond would share one.
     */
    override fun show(manager: FragmentManager) {
        super.show(manager, System.currentTimeMillis().toString())
    }

}
