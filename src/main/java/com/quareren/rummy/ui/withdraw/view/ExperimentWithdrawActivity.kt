/*
 * Shows a withdraw screen that pairs the user's wallet balances with the benefits of the
 * highest-priced subscription plan. onCreate asks walletVM for wallet details and fills the two
 * balance texts when the observed response succeeds. It also requests the plan list and calls
 * addUpgradeBenefits once for each enabled benefit, and rows appear in call order. The pay button
 * opens HomeActivity on its offers destination.
 */
package com.quareren.rummy.ui.withdraw.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.ActivityExperimentWithdrawBinding
import com.quareren.rummy.databinding.JaxClubUpgradeBenefitsItemRewamp2Binding
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui_new.viewModel.SubscriptionViewModel
import com.quareren.rummy.utils.loadImage

class ExperimentWithdrawActivity : BaseActivity() {
    lateinit var binding: ActivityExperimentWithdrawBinding

    val subscriptionViewModel: SubscriptionViewModel by store()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExperimentWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.back.onOneClick {
            onBackPressed()
        }
        // The request starts before the observer is attached. The observer writes the texts only
        // when the response reports success, so a failed response leaves the layout's default
        // texts.
        walletVM.getWalletDetailsByToken(true)
        walletVM.walletDetailsResponse.observe(this) { response ->
            if (response.success) {

                binding.winningText.text = "\u20B9${response.info.winnings}"
                binding.clubEarningsText.text =
                    "\u20B9${response.info.trail_winnings}"
            }

        }

        subscriptionViewModel.getSubscriptionPlans {
            if (it.success) {
                // A descending sort puts the priciest plan first: prices 99, 499 and 199 leave 499
                // at index 0, and only that plan's flags decide the rows.
                val sortedItem = it.info.sortedByDescending {
                    it.price
                }
                sortedItem[0].apply {
                    // Each check appends one row, so the order of these blocks is the on-screen
                    // order. A plan with no flags set still gets the validity row.
                    if (this.noCommission)
                        addUpgradeBenefits(
                            "No Commission - On All Games", R.drawable.ic_no_commision
                        )

                    if (this.specialBonus > 0)
                        addUpgradeBenefits(
                            "Special Bonus", R.drawable.ic_special_bonus, this.specialBonusComment
                        )

                    if (this.tickets > 0)
                        addUpgradeBenefits(
                            "Daily Free Rolls", R.drawable.ic_daily_free_rolls
                        )

                    if (this.levelUpPointsWorth != 0.0)
                        addUpgradeBenefits(
                            "Level Up Points",
                            R.drawable.ic_level_up
                        )

                    if (this.levelUpStarsWorth != 0.0)
                        addUpgradeBenefits(
                            "Level Up Stars",
                            R.drawable.ic_level_up_stars
                        )

                    if (this.tdsCashback > 0)
                        addUpgradeBenefits(
                            "TDS Cash back", R.drawable.ic_tds
                        )

                    if (this.vipSupport)
                        addUpgradeBenefits(
                            "VIP Support", R.drawable.vip_support
                        )
                    if (this.fasterPayouts)
                        addUpgradeBenefits(
                            "Unlimited Faster Payouts",
                            R.drawable.ic_faster_payout
                        )


                    // This row is always added, and it must come last, because isLast hides its
                    // dotted separator so no line trails the final row.
                    addUpgradeBenefits("30 Days Validity", R.drawable.ic_one_week_validity,isLast = true)

                }
            }
        }

        binding.btnPayNow.onOneClick {
            launchActivity<HomeActivity> {
                putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
            }
        }
    }

    /**
     * Builds one benefit row and appends it to benefitView. Rows are never cleared, so each
     * repeated call adds another row.
     */
    fun addUpgradeBenefits(
        title: String,
        imageRes: Int,
        tooltipText: String = "",
        isLast: Boolean = false
    ) {
        // The row is inflated without a parent, and addView below attaches it to the container.
        val itemBinding = JaxClubUpgradeBenefitsItemRewamp2Binding.inflate(
            LayoutInflater.from(this),
        )

        itemBinding.text.text = title
        itemBinding.image.loadImage(imageRes)

        // The default empty tooltipText hides the tooltip with GONE so it takes no space. Only the
        // special bonus row passes a tooltip.
        if (tooltipText.isNotEmpty()) {
            itemBinding.tooltip.visibility = View.VISIBLE
            itemBinding.tooltip.text = tooltipText
        } else {
            itemBinding.tooltip.visibility = View.GONE
        }

        if (isLast) {
            itemBinding.dottedLine.visibility = View.GONE
        }

        binding.benefitView.addView(itemBinding.root)
    }
}
