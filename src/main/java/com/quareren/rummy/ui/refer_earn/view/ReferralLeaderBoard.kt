/*
 * Shows a referral campaign's leaderboard screen. The launching intent supplies the referral id,
 * the campaign dates and the prize amount. The first page of entries comes from
 * ReferralLeaderBoardViewModel, and more pages are requested when the list is scrolled to its last
 * item, until that view model's stopApiCall value turns true. Tapping the overall row fetches
 * prize pool data into a bottom sheet. The refer button fetches a referral code through
 * ReferAndEarnViewModel and hands its text to a share chooser.
 */
package com.quareren.rummy.ui.refer_earn.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.convertToMillis
import com.quareren.rummy.extensions.getDateFormat
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.refer_earn.model.GetReferralCode
import com.quareren.rummy.ui.refer_earn.model.ReferralLeaderBoardInfo
import com.quareren.rummy.ui.refer_earn.viewModel.ReferAndEarnViewModel
import com.quareren.rummy.ui.refer_earn.viewModel.ReferralLeaderBoardViewModel

class ReferralLeaderBoard : BaseActivity() {
    /**
     * One adapter instance is reused by every prize pool bottom sheet, so each sheet shows
     * whatever list was last submitted to it.
     */
    private val referralPrizePoolAdapter: ReferralPrizePoolRankAdapter by lazy {
        ReferralPrizePoolRankAdapter()
    }
    /**
     * Built on first access, which happens only when the refer button is tapped; activity and
     * context are set on the instance before use.
     */
    private val viewModel: ReferAndEarnViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ReferAndEarnViewModel::class.java).also {
            it.activity = this
            it.context = this
        }
    }

    private val referralLeaderBoardAdapter: ReferralLeaderBoardAdapter by lazy {
        ReferralLeaderBoardAdapter(applicationContext) {
        }
    }

    /**
     * Stays 0 when the intent has no ref_id extra; the overall row tap then does nothing because
     * of the check below.
     */
    var referralId = 0
    /**
     * Local copy of the view model's stopApiCall value, kept so the scroll listener can read it
     * synchronously on every scroll event.
     */
    var stopApiCall = false

    private val referralLeaderBoardViewModel: ReferralLeaderBoardViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            ReferralLeaderBoardViewModel::class.java
        ).also {
            it.activity = this
            it.context = this
        }
    }

    /**
     * Empty unless the intent carries the matching extras; empty dates skip the timer text
     * entirely.
     */
    var campaignStartDate: String = ""
    var campaignEndDate: String = ""
    var campaignAmount: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral_leaderboard)
        supportActionBar?.hide()
        intent?.let {
            referralId = it.getStringExtras("ref_id", "0").toInt()
            campaignStartDate = it.getStringExtras("CAMPAIGN_START_DATE")
            campaignEndDate = it.getStringExtras("CAMPAIGN_END_DATE")
            campaignAmount = it.getStringExtras("CAMPAIGN_AMT")
        }

        findViewById<TextView>(R.id.tv_overall_amount).text = campaignAmount
        findViewById<LinearLayout>(R.id.ll_overall_leaderboard).onOneClick {
            if (referralId > 0) {
                referralLeaderBoardViewModel.getReferralPrizePoolInfo(referralId)
            }
        }
        // A null or empty result is ignored; otherwise a new bottom sheet is built and shown for
        // each emission before the list is submitted.
        referralLeaderBoardViewModel.refferalPrizePoolInfo.observe(this@ReferralLeaderBoard, Observer { prizePoolList ->
            if (!prizePoolList.isNullOrEmpty()) {
                showReferralPrizePoolBottomSheet()
                referralPrizePoolAdapter.submitList(prizePoolList)
            }
        })

        findViewById<RecyclerView>(R.id.rv_referral_leaderboard).adapter = referralLeaderBoardAdapter
        // Both dates must be present. If the current time is before the end millis, the text reads
        // ends_on plus the formatted end date in yellow; otherwise it reads ended_on on a red
        // background.
        if (campaignStartDate.isNotEmpty() && campaignEndDate.isNotEmpty()) {
            val startDate = convertToMillis(campaignStartDate)
            val endDate = convertToMillis(campaignEndDate)
            val tvCampaignTimer = findViewById<TextView>(R.id.tv_referral_end_timer)
            val timer: String
            if (System.currentTimeMillis() < endDate) {
                tvCampaignTimer.setTextColor(Color.parseColor("#ffce35"))
                timer = tvCampaignTimer.resources.getString(R.string.ends_on) + " " + getDateFormat().format(endDate)
            }
            else{
                tvCampaignTimer.setBackgroundColor(Color.RED)
                timer = tvCampaignTimer.resources.getString(R.string.ended_on) + " " + getDateFormat().format(endDate)
            }
            tvCampaignTimer.text = timer
        }
        // The first request is made before the observer below is attached; LiveData still delivers
        // its latest value once the observer is active.
        referralLeaderBoardViewModel.getReferralLeaderBoardDetails(referralId)
        referralLeaderBoardViewModel.referralLeadBoardInfo.observe(this@ReferralLeaderBoard, Observer {
            handleLeaderBoardList(it)
        })

        referralLeaderBoardViewModel.stopApiCall.observe(this@ReferralLeaderBoard, Observer {
            handleStopApiCallChanged(it)
        })

        // Fires on every scroll step. With 20 loaded items, lastElement is 19, so a request is
        // made each time the last visible position is 19 and stopApiCall is false.
        findViewById<RecyclerView>(R.id.rv_referral_leaderboard).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val rvList = findViewById<RecyclerView>(R.id.rv_referral_leaderboard)
                // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager.
                val linearLayoutManager = rvList.layoutManager as LinearLayoutManager
                val lastElement = referralLeaderBoardAdapter.currentList.size - 1
                val visiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                if (visiblePosition == lastElement) {
                    if (!stopApiCall){
                        referralLeaderBoardViewModel.getReferralLeaderBoardDetails(referralId,false)
                    }
                }
            }
        })

        findViewById<ImageButton>(R.id.ib_go_back).onOneClick {
            finish()
        }
        findViewById<Button>(R.id.btn_refer_a_frnd).onOneClick {
            viewModel.getReferralCode().observe(this@ReferralLeaderBoard, Observer {
                shareReferralCode(it)
            })
        }
    }

    private fun handleStopApiCallChanged(it: Boolean) {
        stopApiCall = it
    }

    /**
     * A null or empty list leaves the current rows unchanged.
     */
    private fun handleLeaderBoardList(it: List<ReferralLeaderBoardInfo>?) {
        it?.let { leaderboardList ->
            if (leaderboardList.isNotEmpty()) {
                // Hands the adapter a new list object rather than the one held by the LiveData.
                referralLeaderBoardAdapter.submitList(leaderboardList.map { it })
            }
        }
    }

    /**
     * Inflated without a parent, so the dialog's content view becomes the root. The dialog is
     * shown only while the activity is running, and the OK button dismisses it.
     */
    private fun showReferralPrizePoolBottomSheet() {
        val bottomSheetView =
            LayoutInflater.from(this).inflate(R.layout.referral_prize_pool_bottom_sheet, null)
        val bottomSheetDialog = BottomSheetDialog(this, R.style.Theme_Transparent)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.window?.statusBarColor = Color.TRANSPARENT
        bottomSheetDialog.window?.setWindowAnimations(R.style.BottomSheetAnim)
        bottomSheetDialog.setCancelable(true)
        bottomSheetView.findViewById<RecyclerView>(R.id.rv_referral_prize_pool_data).adapter =
            referralPrizePoolAdapter
        if (this.isRunning()){
            bottomSheetDialog.show()
        }
        bottomSheetView.findViewById<Button>(R.id.btn_okay).onOneClick {
            bottomSheetDialog.dismiss()
        }
    }
    /**
     * Nothing happens when success is false; otherwise info.text is sent as plain text through a
     * chooser with no title.
     */
    private fun shareReferralCode(getReferralCode: GetReferralCode) {
        if (getReferralCode.success) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, getReferralCode.info.text)
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, null))
        }
    }
}
