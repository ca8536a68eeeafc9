/*
 * Shows a user's referrals as a list with a count and a total, in one of two modes picked by the
 * "from" intent extra. With "newReferralScheme" it uses the points adapter and renders what
 * ReferAndEarnViewModel's myReferrals delivers. Any other value uses the amount adapter, asks
 * OffersViewModel for referral data and renders its response. Both render paths switch between the
 * list and an empty-state layout and fill the same count, total and title views, while the refer
 * button shares the referral code's text through a chooser.
 */
package com.quareren.rummy.ui.offers.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.offers.adapter.AllReferralsAdapter
import com.quareren.rummy.ui.offers.adapter.AllReferralsAdapterNewPts
import com.quareren.rummy.ui.offers.model.ReferralDataResponse
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.refer_earn.model.GetMyReferrals
import com.quareren.rummy.ui.refer_earn.model.GetReferralCode
import com.quareren.rummy.ui.refer_earn.viewModel.ReferAndEarnViewModel

class AllReferralsActivity : BaseActivity() {
    /**
     * Both adapters serve the same RecyclerView, and onCreate attaches only one of them, so the
     * lazy delegate builds only the adapter that mode needs.
     */
    private val allReferralsAdapter by lazy { AllReferralsAdapter(this) }
    private val allReferralsAdapterNewPts by lazy { AllReferralsAdapterNewPts(this) }

    /**
     * Built on first access through the provider, so it is tied to this activity's ViewModelStore.
     * The activity and context fields are assigned only when this lazy block first runs.
     */
    val viewModel: ReferAndEarnViewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ReferAndEarnViewModel::class.java)
        model.activity = this
        model.context = this
        model
    }

    private val offersViewModel: OffersViewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(OffersViewModel::class.java)
        model.activity = this
        model.context = this
        model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_referrals)
        supportActionBar?.f()

        // Only the exact string "newReferralScheme" picks the points mode; a missing extra, or any
        // other value such as "oldReferralScheme", falls to the else branch.
        val from = intent.getStringExtras("from")

        if (from == "newReferralScheme") {
            findViewById<RecyclerView>(R.id.rv_allReferrals).adapter = allReferralsAdapterNewPts

            viewModel.myReferrals.observe(this) { showMyReferrals(it) }

        } else {
            findViewById<RecyclerView>(R.id.rv_allReferrals).adapter = allReferralsAdapter

            offersViewModel.getUserReferralData()
            offersViewModel.referralResponse.observe(this) { showReferralData(it) }
        }

        findViewById<Button>(R.id.btn_refer_earn).onOneClick {
            // Each click would otherwise add one more observer, and every delivery of the code
            // would then open one share chooser per observer.
            viewModel.referralCode.removeObservers(this)
            viewModel.referralCode.observe(this) {
                shareReferralCode(it)
            }
        }

        findViewById<ImageView>(R.id.iv_offerHB).onOneClick {
            onBackPressed()
        }

    }

    private fun showMyReferrals(referrals: GetMyReferrals) {
        // An unsuccessful response leaves every view as it was.
        if (referrals.success) {
            val referralsList = referrals.info.referrals

            // A null list changes neither the list nor the totals, but the old-scheme panel below
            // is still shown or hidden.
            referralsList?.let {
                if (it.isEmpty()) {
                    findViewById<RecyclerView>(R.id.rv_allReferrals).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.ll_no_referrals).visibility =
                        View.VISIBLE

                } else {

                    findViewById<RecyclerView>(R.id.rv_allReferrals).visibility =
                        View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_no_referrals).visibility =
                        View.GONE

                    allReferralsAdapterNewPts.submitList(it)

                    // Null points count as zero, so points of 10.0, null and 5.5 give a total of
                    // 15.5.
                    var totalRewards: Double = 0.0
                    for (referral in it) {
                        val points = referral.points ?: 0.0
                        totalRewards += points
                    }

                    findViewById<TextView>(R.id.tv_referals).text = it.size.toString()

                    findViewById<TextView>(R.id.tv_rewords).text = totalRewards.toDecimalFormat()
                        .toString()

                    findViewById<TextView>(R.id.total_title_tv).text =
                        getString(R.string.total_points)

                }

            }

            // Only an explicit true shows the panel; both false and null hide it.
            if (referrals.info.hasOldReferrals == true) {
                findViewById<ConstraintLayout>(R.id.old_scheme_cl).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.old_scheme_cl).onOneClick {
                    // Skip launching while a multi-table game is in the foreground
                    if (AllReferralsActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity
                    ) {
                        log("\$\$\$ launchActivity", AllReferralsActivity::class.simpleName)
                        // Because "oldReferralScheme" is not "newReferralScheme", the new copy of
                        // this screen takes the else branch and loads data through
                        // OffersViewModel.
                        val intent = Intent(this, AllReferralsActivity::class.java)
                        intent.putExtra("from", "oldReferralScheme")
                        // With a negative request code, Android starts the activity without
                        // delivering a result back to this one.
                        startActivityForResult(intent, -1, null)
                    }
                }
            } else {
                findViewById<ConstraintLayout>(R.id.old_scheme_cl).visibility = View.GONE
            }

        }
    }

    private fun showReferralData(referralDataResponse: ReferralDataResponse) {
        if (referralDataResponse.success) {
            val referralData = referralDataResponse.info

            referralData?.let {
                // An empty list shows the no-referrals layout and leaves the count and total views
                // unchanged.
                if (it.isEmpty()) {
                    findViewById<RecyclerView>(R.id.rv_allReferrals).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.ll_no_referrals).visibility =
                        View.VISIBLE
                } else {
                    findViewById<RecyclerView>(R.id.rv_allReferrals).visibility =
                        View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_no_referrals).visibility =
                        View.GONE
                    allReferralsAdapter.submitList(it)

                    // Amounts are summed as given, so 100.0 and 50.0 give 150.0, which is shown as
                    // "₹150.0" because a Double's string form keeps the ".0".
                    var totalRewards: Double = 0.0
                    for (referral in it) {
                        val amount = referral.amount
                        totalRewards += amount
                    }


                    findViewById<TextView>(R.id.tv_referals).text = it.size.toString()
                    // Unlike the points total, this value is not passed through toDecimalFormat.
                    findViewById<TextView>(R.id.tv_rewords).text = "₹$totalRewards"

                    findViewById<TextView>(R.id.total_title_tv).text =
                        getString(R.string.total_earnings)

                }
            }
        }
    }

    /**
     * An unsuccessful response opens nothing. A successful one sends info.text as plain text.
     */
    private fun shareReferralCode(it: GetReferralCode) {
        if (it.success) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, it.info.text)
                type = "text/plain"
            }

            // A null chooser title is allowed, and the chooser lets the user pick a target app
            // each time rather than using a default.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
    }
}
