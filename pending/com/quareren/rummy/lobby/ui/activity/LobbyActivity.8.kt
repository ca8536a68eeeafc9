package com.quareren.rummy.lobby.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.common.base.a_2
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.handleNavigationBarIcons
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.databinding.ActivityLobbyBinding
import com.quareren.rummy.databinding.MyGamesBottomPopupBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

/**
 * The [lobby][LobbyActivity] screen displays options to join all the available tables.
 */
@AndroidEntryPoint
class LobbyActivity : Hilt_LobbyActivity() {

    private lateinit var binding: ActivityLobbyBinding
    private var timer: Timer? = null

    private var myLbsSheet: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLobbyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Set default for navigation bar icons either dark or light
        handleNavigationBarIcons(this)

        observers()
        listeners()
        initUi()

        // Runs after listeners(), so the simulated click reaches a registered handler.
        binding.btAll.performClicked()
    }

    private fun setupTabView() {

        //Create custom tabs
        val commissionTab = binding.lobbySwitcherTl.newTab()
        val commissionTabView = LayoutInflater.from(this)
            .inflate(R.layout.leaderboard_lobby_tab, null)
        commissionTabView.findViewById<LottieAnimationView>(R.id.tabIcon).visibility = View.GONE
        val commissionTvSelected =
            commissionTabView.findViewById<TextView>(R.id.tabText)
        val zeroCommissionIc =
            commissionTabView.findViewById<ImageView>(R.id.zero_commission_ic)
        commissionTvSelected.text = "Pools+"
        commissionTvSelected.setTextColor(resources.getColor(R.color.colorPrimary))
        zeroCommissionIc.visibility = View.VISIBLE
        commissionTab.customView = commissionTabView
        // Tab 0 is Pools+ and tab 1 is the leaderboards tab; the listener and
        // toggleLeaderboardsTabAnimation rely on these positions.
        binding.lobbySwitcherTl.addTab(commissionTab)

        val lbTab = binding.lobbySwitcherTl.newTab()
        val lbTabView =
            LayoutInflater.from(this).inflate(R.layout.leaderboard_lobby_tab, null)
        val iconLottieView =
            lbTabView.findViewById<LottieAnimationView>(R.id.tabIcon)
        lbTabView.findViewById<ImageView>(R.id.zero_commission_ic).visibility = View.GONE

        iconLottieView.setAnimation("leaderboard_live_icon_unselected.json")
        lbTab.customView = lbTabView

        binding.lobbySwitcherTl.addTab(lbTab)
        // The tabs use custom views, so the listener below also sets the label colors by hand.
        binding.lobbySwitcherTl.setTabTextColors(resources.getColor(R.color.black_27), resources.getColor(R.color.colorPrimary))

        //Animate when leaderboard exists
        if (lobbyViewModel.leaderboards.value != null && lobbyViewModel.leaderboards.value!!.isNotEmpty()) {
            // The leaderboards tab is selected at start only if at least one leaderboard is not
            // completed.
            val notOverLbList = lobbyViewModel.leaderboards.value!!.filter {
                !it.completed
            }
            if (notOverLbList.isNotEmpty()) {
                iconLottieView.k()
                binding.lobbySwitcherTl.selectTab(binding.lobbySwitcherTl.getTabAt(1))
            } else
                iconLottieView.h()
        } else
            iconLottieView.h()

        // Added after the initial selectTab, so that selection does not run this listener or call
        // selectNavigation.
        binding.lobbySwitcherTl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab!!.customView?.findViewById<TextView>(R.id.tabText)
                    ?.setTextColor(resources.getColor(R.color.colorPrimary))
                val zeroCommissionIc = tab.customView?.findViewById<ImageView>(
                    R.id.zero_commission_ic
                )
                // Position 0 maps to navigation 2 and any other position to navigation 1;
                // onTabReselected keeps the same mapping.
                when (tab.position) {
                    0 -> {
                        iconLottieView.setAnimation("leaderboard_live_icon_unselected.json")
                        zeroCommissionIc?.visibility = View.VISIBLE
                        zeroCommissionIc?.setImageResource(R.drawable.zero_commission_ic_selected)

                        //Animate when leaderboard exists
                        if (lobbyViewModel.leaderboards.value != null && lobbyViewModel.leaderboards.value!!.isNotEmpty()) {
                            val notOverLbList = lobbyViewModel.leaderboards.value!!.filter {
                                !it.completed
                            }
                            if (notOverLbList.isNotEmpty())
                                iconLottieView.k()
                            else
                                iconLottieView.h()
                        } else
                            iconLottieView.h()

                        stopTimer()
                        selectNavigation(2)
                    }
                    else -> {
                        iconLottieView.setAnimation("leaderboards_selected.json")
                        iconLottieView.k()
                        selectNavigation(1)

                        // The list views are only updated while the leaderboards panel is shown.
                        if (binding.rlLobbyLeaderboards.isVisible) {
                            //Set lb available to user or no lbs view
                            if (lbAdapter.itemCount == 0) {
                                binding.rvLeaderboard.isVisible = false
                                binding.rlLeaderboard.isVisible = false
                                binding.lvNoLeaderboards.isVisible = true
                            } else {
                                binding.rvLeaderboard.isVisible = true
                                binding.rlLeaderboard.isVisible = false
                                binding.lvNoLeaderboards.isVisible = false

                                lbAdapter.notifyDataSetChanged()
                                // Stopping before starting restarts the 30 s cycle from now,
                                // because startTimer does nothing while a timer exists.
                                stopTimer()
                                startTimer()
                            }
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        selectNavigation(2)
                    }
                    else -> {
                        selectNavigation(1)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabText)
                    ?.setTextColor(resources.getColor(R.color.black_27))
                // Only tab 0 has a commission icon to switch; it stays visible in its unselected
                // form.
                when (tab?.position) {
                    0 -> {
                        val zeroCommissionIc = tab?.customView?.findViewById<ImageView>(
                            R.id.zero_commission_ic
                        )
                        zeroCommissionIc?.visibility = View.VISIBLE
                        zeroCommissionIc?.setImageResource(R.drawable.zero_commission_ic_unselected)
                    }
                }
            }
        })
    }

    private fun showPoolsFilter(
        myGamesBottomPopupBinding: MyGamesBottomPopupBinding,
        actvityRef: LobbyActivity
    ) {
        myGamesBottomPopupBinding.tvPoolsSelected.isVisible = true
        myGamesBottomPopupBinding.tvPointsSelected.isVisible = false
        actvityRef.myGamesAdapter.filterByGameType("pools")

        log("my games", "myGamesAdapter.itemCount: ${actvityRef.myGamesAdapter.itemCount}")
        if (actvityRef.myGamesAdapter.itemCount == 0) {
            myGamesBottomPopupBinding.lvNoGames.isVisible = true
            myGamesBottomPopupBinding.rvMyGames.isVisible = false
        } else {
            myGamesBottomPopupBinding.lvNoGames.isVisible = false
            myGamesBottomPopupBinding.rvMyGames.isVisible = true
        }
    }

    private fun showPointsFilter(
        myGamesBottomPopupBinding: MyGamesBottomPopupBinding,
        actvityRef: LobbyActivity
    ) {
        myGamesBottomPopupBinding.tvPoolsSelected.isVisible = false
        myGamesBottomPopupBinding.tvPointsSelected.isVisible = true
        actvityRef.myGamesAdapter.filterByGameType("points")

        log("my games", "myGamesAdapter.itemCount: ${actvityRef.myGamesAdapter.itemCount}")
        if (actvityRef.myGamesAdapter.itemCount == 0) {
            myGamesBottomPopupBinding.lvNoGames.isVisible = true
            myGamesBottomPopupBinding.lvNoLbs.isVisible = false
            myGamesBottomPopupBinding.rvMyGames.isVisible = false
        } else {
            myGamesBottomPopupBinding.lvNoGames.isVisible = false
            myGamesBottomPopupBinding.lvNoLbs.isVisible = false
            myGamesBottomPopupBinding.rvMyGames.isVisible = true
        }
    }

    private fun showMyLeaderboards() {
        val dialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
        val binding = MyGamesBottomPopupBinding.inflate(LayoutInflater.from(this))

        dialog.setContentView(binding.root)
        dialog.window?.let { a_2.g(0, it) }
        // The sheet ignores back presses and outside touches, so ivClose is the only way to
        // dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.tvHeader.text = "My Leaderboards"
        val myLeaderboards = lobbyViewModel.myLeaderboards

        //Setup for rvMyGames recyclerview
        binding.rvMyGames.layoutManager = LinearLayoutManager(this)
        binding.rvMyGames.adapter = myLbsAdapter
        myLbsAdapter.updateItems(myLeaderboards)

        // My leaderboards has no pools or points filter, so the game tabs are hidden.
        binding.llGameTabs.isVisible = false

        //Set error lottie view
        if (myLbsAdapter.itemCount == 0) {
            binding.lvNoGames.isVisible = false
            binding.lvNoLbs.isVisible = true
            binding.rvMyGames.isVisible = false
        } else {
            binding.lvNoGames.isVisible = false
            binding.lvNoLbs.isVisible = false
            binding.rvMyGames.isVisible = true
        }

        binding.ivClose.onOneClick {
            dialog.dismiss()
        }

        // Keeps a reference to the open sheet so it can be reached outside this method.
        myLbsSheet = dialog
        dialog.show()
    }

    /**
     * A new Timer is created only when none exists, so repeated calls never stack refresh tasks.
     */
    private fun startTimer() {
        if (timer == null) {
            timer = Timer()
            val lobbyTimerTask = object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's background thread, so the adapter refresh is
                    // posted to the UI thread.
                    runOnUiThread { lbAdapter.notifyDataSetChanged() }
                }
            }
            // The first refresh runs at once (delay 0), then every 30000 ms, which is 30 s.
            timer?.scheduleAtFixedRate(lobbyTimerTask, 0, 30000)
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        // A cancelled Timer cannot be scheduled again, so the field is cleared to let startTimer
        // build a fresh one.
        timer = null
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }


    private fun toggleLeaderboardsTabAnimation(start: Boolean) {
        // Safe-calls return null when tab 1 or its custom view is missing, and then nothing
        // happens.
        val tabAt = binding.lobbySwitcherTl.getTabAt(1)
        val iconLottieView =
            tabAt?.customView?.findViewById<LottieAnimationView>(R.id.tabIcon)
        if (start) {
            iconLottieView?.k()
        } else {
            iconLottieView?.h()
        }
    }

    /**
     * -1 means no selection has been recorded yet.
     */
    private var currentTabSelection: Int = -1
    private var numberOfClicks = 0

    /**
     * Without a super call, back only finishes the screen through the double-press branch below;
     * on other selections it returns to the lobby instead.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Exit needs two presses within 2500 ms. Each press posts its own reset, so presses at 0 s
        // and 2 s finish the screen, but presses at 0 s and 3 s do not, because the first reset
        // clears the count at 2.5 s.
        if (currentTabSelection == 2) {
            numberOfClicks++
            Handler().postDelayed({ numberOfClicks = 0 }, 2500)
            when (numberOfClicks) {
                2 -> {
                    finish()
                }
                else -> showToast(this, getString(R.string.click_back_again_to_exit))
            }
        } else {
            // Any other selection collapses the wallet panel and goes back to the lobby instead of
            // closing.
            binding.rlWalletExpanded.isVisible = false
            openLobby()
        }
    }

}
