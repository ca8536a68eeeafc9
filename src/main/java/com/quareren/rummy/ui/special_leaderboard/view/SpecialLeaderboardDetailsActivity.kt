/*
 * Shows the details of one special leaderboard passed in the launching intent: a banner with
 * countdown timers, a tabbed pager and an embedded cash-games list limited to the leaderboard's
 * eligible plans. onCreate builds these in order, choosing the pager adapter by comparing
 * server-corrected time with the start time and opening on a tab chosen by userRegistered. The
 * share button waits for a successful referral request before building a WhatsApp message from the
 * first prize and the referral code. Closing the screen resets the shared cash-game filter to
 * "All".
 */
package com.quareren.rummy.ui.special_leaderboard.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.getDateTime
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.extensions.setSpecialTournamentsStartTimer
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import com.quareren.rummy.ui.refer_earn.viewModel.ReferAndEarnViewModel
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.ui.special_leaderboard.viewmodel.SpecialLeaderboardViewModel
import com.quareren.rummy.ui.special_leaderboard.viewmodel.userRegistered
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.loadImageNoPlaceHolder
import kotlinx.android.synthetic.main.activity_special_leaderboard_details.*
import java.util.concurrent.TimeUnit

class SpecialLeaderboardDetailsActivity: BaseActivity() {
    /**
     * Read lazily on first access and cast without a null check, so the extra must be present and
     * of this type before onCreate reads it.
     */
    private val specialLbPlanDetails by lazy { intent.getSerializableExtra("TOURNYS_PLAN_DETAILS")
            as SpecialLeaderboardDetails.SpecialLeaderboardItem }
    val specialLbViewModel by store<SpecialLeaderboardViewModel>()
    private val referralViewModel by viewModel<ReferAndEarnViewModel>()
    /**
     * Set up at construction so these settings are already in place when setStickyBottomCashPlan
     * attaches the fragment.
     */
    val cashGameFragment = CashGamesFragment().apply {
        forceGameMode = "REAL"
        fromSpecialLbDetailsAct = true
        hideUpComingTourneys = true
        hideFilters = true
        hideBonusBar = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_special_leaderboard_details)
        iv_backTournys.onOneClick { finish() }
        tv_tournysTitle.text = specialLbPlanDetails.title

        val onlineCt = specialLbPlanDetails.joinedUsers?.toDecimalFormat() ?: ""
        onlineCountTv.text = onlineCt
        // Keeps up to four pages on each side of the current one alive.
        vp.offscreenPageLimit = 4
        tabs.setupWithViewPager(vp)

        // Converts local time to server time, e.g. a local 1,000,500 ms with timeDiffWithServer
        // 500 gives 1,000,000, which is then compared with startTime.
        val currentTime = System.currentTimeMillis() - timeDiffWithServer
        // A missing start time counts as 0, so the leaderboard is treated as already started and
        // gets StartedLeaderboardVPAdapter.
        if (currentTime >= (specialLbPlanDetails.startTime?:0)) {
            vp.adapter = StartedLeaderboardVPAdapter(this, supportFragmentManager, specialLbPlanDetails)
        } else {
            vp.adapter = NotStartedLeaderboardVPAdapter(this, supportFragmentManager, specialLbPlanDetails)
        }
        setTopBannerUI(specialLbPlanDetails)
        setStickyBottomCashPlan()
        // Opens on page 1 for registered users and page 2 otherwise, so either adapter needs at
        // least three pages.
        vp.currentItem = if (userRegistered) {
            1
        } else {
            2
        }
        shareWhatsappIv.onOneClick {
            // The share happens only inside the observer and only when the response reports
            // success; on failure nothing is shown.
            referralViewModel.getReferralLevels().observe(this@SpecialLeaderboardDetailsActivity) {
                if (it.success) {
                    // The prize named in the message comes from the first entry of
                    // winDistribution, so that list must not be empty.
                    val prizeMoney = specialLbPlanDetails.winDistribution.first().prizeMoney?.toDecimalFormat()?:""
                    val planName = specialLbPlanDetails?.title
                    val waIntent = Intent(Intent.ACTION_SEND)
                    waIntent.type = "text/plain"
                    // Limiting the intent to WhatsApp makes startActivity throw
                    // ActivityNotFoundException when it is missing, which the catch below turns
                    // into a toast.
                    waIntent.setPackage("com.whatsapp")
                    // The referral code is the part of the server text after "Use Referral code"
                    val referralCode = it.info.text?.let { text ->
                        text.split("Use Referral code").get(1)
                    } ?: ""
                    // A null or empty title is replaced by "Leaderboard" in the message.
                    waIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey, it's Rummy Time! Signup on the Cardhaven App to get Rs. $prizeMoney/- from the " +
                                "${if(!planName.isNullOrEmpty()){ planName } else{ "Leaderboard"}}. Use Referral code" +
                                referralCode
                    )
                    try {
                        // The event is logged before the launch, so it is recorded even when
                        // WhatsApp is not installed.
                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.LEADERBOARD_SHARE.event)
                        startActivity(waIntent)
                    } catch (e: ActivityNotFoundException) {
                        showToast("Whatsapp is not installed in your device.")
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        cashGamesViewModel.cashGameFilter.value = listOf("All")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.i("TAG", "onRequestPermissionsResult: Tourney")
        // Any permission result closes this screen, whatever was granted.
        finish()
    }

    fun setStickyBottomCashPlan() {
        // The eligible plans must be set before replaceFragment, which places the fragment in
        // cashGamesFL.
        cashGameFragment.splEligiblePlans = specialLbPlanDetails.eligiblePlans
        replaceFragment(
            cashGameFragment,
            R.id.cashGamesFL
        )
    }

    fun setTopBannerUI(data: SpecialLeaderboardDetails.SpecialLeaderboardItem) {
        specialLbIv.loadImageNoPlaceHolder(data.bannerUrl)
        leaderbardName.text = data.title ?: ""
        winnings.text = data.prizePoolFormatted
        desc_tv.text = data.description
        // Counts down to startTime; when it ends, the callback compares server time with endTime,
        // so a missing endTime (0) shows the completed state and hides the cash games.
        startTimeValue.setSpecialTournamentsStartTimer(data.startTime ?: 0, startTimeString = "@", finishCallback = {
            val currentTime = System.currentTimeMillis() - timeDiffWithServer
            if (currentTime >= (data.endTime ?: 0)) {
                lbFreezeCl.visibility = View.VISIBLE
                lbFreezeTv.visibility = View.GONE
                lbFreezeTimeTv.visibility = View.VISIBLE
                lbFreezeTimeTv.text = "Leaderboard is Completed"
                findViewById<View>(R.id.cashGamesFL).visibility = View.GONE
            } else {
                lbFreezeCl.visibility = View.VISIBLE
                lbFreezeTv.visibility = View.VISIBLE
                lbFreezeTimeTv.visibility = View.VISIBLE
                // True only when a whole day remains: 90,000,000 ms left gives toDays 1 and the
                // text "at", while 3,600,000 ms gives 0 and "in".
                val isDaysLeft = if (TimeUnit.MILLISECONDS.toDays(
                        (data.endTime ?: 0) - (System.currentTimeMillis() - timeDiffWithServer)
                    ) > 0
                ) {
                    true
                } else {
                    false
                }
                lbFreezeTv.text = "${getString(R.string.leaderboard_freeze)} ${if (isDaysLeft) {
                    "at"
                } else {
                    "in"
                }}"
                // Counts down to endTime with an empty callback, so nothing changes on screen when
                // this second timer finishes.
                lbFreezeTimeTv.setSpecialTournamentsStartTimer(data.endTime ?: 0, startTimeString = "@", finishCallback = {})
            }
            startTimeLL.visibility = View.GONE
            endTimeLL.visibility = View.GONE
            if (data.userRankDetails == null) {
                winnings.visibility = View.VISIBLE
            } else {
                winnings.visibility = View.VISIBLE
            }
        })
        // The end time is shown as a formatted date at once, while the freeze countdown appears
        // only after the start timer finishes.
        endTimeValue.text = (data.endTime ?: 0).getDateTime("@")
    }

}
