/*
 * Shows a subscription dashboard for a user whose package has expired, or who has never
 * subscribed. Once the plan list arrives, the highest-priced plan becomes the offer, and the
 * profile's expiry date picks the branch. For an expired user, the screen shows the formatted
 * expiry date and the offer's benefits, then fills the usage figures from the history entry
 * matching that expiry; buying opens billing for the offer. For a user with no expiry date, the
 * figures come from the plan itself, and buying routes to the offers screen of HomeActivity.
 * Benefit rows are appended to one shared container, so the order of addBenefit calls is the order
 * on screen.
 */
package com.quareren.rummy.ui.subscription.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.ActivityNotSubscribedDashboardBinding
import com.quareren.rummy.databinding.ItemUpgradeBinding
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui_new.SubscriptionBillingActivity
import com.quareren.rummy.ui_new.viewModel.SubscriptionViewModel
import com.quareren.rummy.utils.loadImage
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity has two branches that wire the same views differently, so a change to one view's
 * text or click handler usually has to be made in both branches of the plan callback.
 */
class NotSubscribedDashboard : BaseActivity() {
    val subscriptionViewModel by store<SubscriptionViewModel>()
    private val jaxSubscriptionViewModel by store<JaxSubscriptionViewModel>()

    lateinit var binding: ActivityNotSubscribedDashboardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotSubscribedDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        val backTournys = binding.header.findViewById<AppCompatImageView>(R.id.iv_backTournys)
        backTournys.onOneClick {
            finish()
        }
        // The expiry date is read once, before the plans are requested, so a later profile update
        // does not change which branch the callback takes; null selects the free-user branch.
        val expiryDate = profileViewModel.userProfileInfo.value?.subscription_expire_date
        subscriptionViewModel.getSubscriptionPlans {
            // Sorting by price in descending order puts the most expensive plan first: with prices
            // 999, 499 and 199, the 999 plan becomes upgradationPackage. If the list is empty,
            // packages[0] throws.
            val packages = it.info.sortedByDescending { it.price }
            val upgradationPackage = packages[0]
            if (expiryDate != null) {
                //complete expired case

                binding.headerLine1.text = "Your Package has been Expired on"
                // Shown as an ordinal day followed by an abbreviated month and the year, for
                // example "21st" and then the month and year; see formatDateWithOrdinal.
                binding.headerLine2.text = formatDateWithOrdinal(expiryDate)
                binding.headerLine2.setTextColor(resources.getColor(R.color.golden))
                binding.benefitsLine.visibility = VISIBLE
                // The expired branch lists only commission, promo cash and free tourneys, then a
                // fixed "& Many More" row. The free branch lists up to six benefits.
                if (upgradationPackage.noCommission) {
                    addBenefit("No Commission - On All Games", R.drawable.no_commission)
                }
                if (upgradationPackage.promoCash > 0) {
                    addBenefit(
                        "Promo Cash \u20B9" + convertTorounded(upgradationPackage.promoCash),
                        R.drawable.special_bonus,
                        upgradationPackage.specialBonusComment
                    )
                }
                if (upgradationPackage.tickets > 0) {
                    addBenefit(
                        "Daily Free Tourneys",
                        R.drawable.free_rolls,
                        upgradationPackage.freeRollsComment
                    )
                }
                // Icon 0 is passed for the closing row, and there is no tooltip, so that row's
                // tooltip is INVISIBLE.
                addBenefit(
                    "& Many More", 0
                )
                // The history is requested before the observer is attached, and this activity is
                // the lifecycle owner, so the block runs on each emission while the activity is
                // active.
                jaxSubscriptionViewModel.getSubscriptionHistory()
                jaxSubscriptionViewModel.subscriptionHistory.observe(this) {
                    // The profile expiry date is re-read at each emission rather than the captured
                    // expiryDate. If no history entry has an equal expiry_date, first throws
                    // NoSuchElementException.
                    val currentPackage =
                        it.first {
                            it.expiry_date == profileViewModel.userProfileInfo.value?.subscription_expire_date
                        }
                    binding.tvAmountPaid.text = "\u20B9" + convertTorounded(currentPackage.amount)
                    binding.utilizedSpecialBonus.text =
                        "\u20B9" + convertTorounded(currentPackage.utilized_promo_cash) + "/" + convertTorounded(
                            currentPackage.eligible_promo_cash
                        )
                    // Tickets are shown as used over eligible, for example "3/10", with no
                    // currency sign, unlike the money figures around it.
                    binding.utilizedFreeRolls.text =
                        "" + currentPackage.utilized_tickets + "/" + currentPackage.eligible_ticket
                    binding.earnedLevelUp.text =
                        "\u20B9" + convertTorounded(currentPackage.utilized_level_up.toDouble()) + "/" + convertTorounded(
                            currentPackage.eligigble_level_up
                        )
                    binding.freeRollWinnings.text =
                        "\u20B9" + convertTorounded(currentPackage.free_roll_winnings)

                    binding.tvEarnings.text = "\u20B9" + convertTorounded(currentPackage.totalEarnings)
                    binding.utilizedSavingsLimit.text =
                        "\u20B9" + convertTorounded(currentPackage.no_commission)

                    binding.btnLater.text = "Explore All Offers"

                    binding.header.findViewById<TextView>(R.id.tv_tournysTitle).text =
                        "JAX ${currentPackage.package_name}"

                    binding.tvProfitLossValue.text = "${currentPackage.roi}"
                    // Only a negative roi counts as a loss. Zero and positive values get the green
                    // arrow and "Profit".
                    if (currentPackage.roi < 0) {
                        binding.tvProfitLossIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_red_down_arrow
                            )
                        )
                        binding.tvProfitLossText.text = "Loss"

                    } else {
                        binding.tvProfitLossIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_green_top_arrow
                            )
                        )
                        binding.tvProfitLossText.text = "Profit"
                    }
                    // Users whose expired package is PRO or GOLD are offered a renewal; any other
                    // package name gets upgrade wording. Both cases buy the same top-priced plan.
                    if (currentPackage.package_name == "PRO" ||
                        currentPackage.package_name == "GOLD"
                    ) {

                        // A discount is shown only when discountPrice is strictly lower than
                        // price. For price 999 and discountPrice 799, the label shows the 999
                        // struck through, followed by 799.
                        if (upgradationPackage.discountPrice < upgradationPackage.price) {
                            //discount price available
                            binding.buyBtn.text = HtmlCompat.fromHtml(
                                "Renew @ <strike>\u20B9" + convertTorounded(upgradationPackage.price) + "</strike>" + " \u20B9" + convertTorounded(
                                    upgradationPackage.discountPrice
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            binding.buyBtn.text =
                                "Renew @" + convertTorounded(upgradationPackage.price)
                        }

                    } else {

                        if (upgradationPackage.discountPrice < upgradationPackage.price) {
                            //discount price available
                            binding.buyBtn.text = HtmlCompat.fromHtml(
                                "Upgrade @ <strike>\u20B9" + convertTorounded(upgradationPackage.price) + "</strike>" + " \u20B9" + convertTorounded(
                                    upgradationPackage.discountPrice
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            binding.buyBtn.text =
                                "Upgrade @" + convertTorounded(upgradationPackage.price)
                        }
                    }
                }
                // The buy button sends the offer's id, list price and discount price to billing,
                // but only inside both check callbacks. finish() sits outside those callbacks, so
                // it runs after the checks are called, whether or not their blocks run.
                binding.buyBtn.onOneClick {
                    checkUserAllowToPlay {
                        checkUserAddressVerificationStatus {
                            launchActivity<SubscriptionBillingActivity> {
                                this.putExtra(
                                    SubscriptionBillingActivity.STRING_PACKAGE_ID,
                                    upgradationPackage.id
                                )
                                this.putExtra(
                                    SubscriptionBillingActivity.STRING_PACKAGE_COST,
                                    upgradationPackage.price
                                )
                                this.putExtra(
                                    SubscriptionBillingActivity.STRING_PACKAGE_COST_FINAL,
                                    upgradationPackage.discountPrice
                                )
                            }
                        }
                    }
                    finish()
                }
                binding.close.onOneClick {
                    // In the expired branch, close only hides the transparent layer and keeps the
                    // dashboard open. In the free branch, close ends the activity.
                    binding.transparentLyr.visibility = GONE
                }
            } else {
//free user case
                binding.benefitsLine.visibility = GONE
                // The title stays hidden for free users, because only the expired branch sets it
                // to "JAX" plus the package name.
                binding.header.findViewById<TextView>(R.id.tv_tournysTitle).visibility = GONE

                if (upgradationPackage.noCommission) {
                    addBenefit("No Commission - On All Games", R.drawable.no_commission)
                }
                if (upgradationPackage.promoCash > 0) {
                    addBenefit(
                        "Promo Cash \u20B9" + convertTorounded(upgradationPackage.promoCash),
                        R.drawable.special_bonus,
                        upgradationPackage.specialBonusComment
                    )
                    // Free users see the plan's full promo cash rather than a used/eligible pair,
                    // because they have no history to draw on.
                    binding.utilizedSpecialBonus.text =
                        "\u20B9" + convertTorounded(upgradationPackage.promoCash)
                }
                if (upgradationPackage.tickets > 0) {
                    addBenefit(
                        "Daily Free Tourneys",
                        R.drawable.free_rolls,
                        upgradationPackage.freeRollsComment
                    )
                    binding.utilizedFreeRolls.text = "" + upgradationPackage.tickets
                }

                // The row appears only when levelUpStarsWorth is positive, while the amount shown
                // is levelUpPointsWorth.
                if (upgradationPackage.levelUpStarsWorth > 0) {
                    addBenefit(
                        "Level Up",
                        R.drawable.ic_level_up,
                        upgradationPackage.levelUpPointsComment
                    )
                    binding.earnedLevelUp.text =
                        "\u20B9" + convertTorounded(upgradationPackage.levelUpPointsWorth)
                }
                if (upgradationPackage.levelUpStars) {
                    addBenefit(
                        "Level Up Stars",
                        R.drawable.jax_points,
                    )
                }
                if (upgradationPackage.vipSupport) {
                    addBenefit(
                        "VIP Support",
                        R.drawable.vip_support,
                        upgradationPackage.vipSupportComment
                    )
                }
                if (upgradationPackage.fasterPayouts) {
                    addBenefit(
                        "Unlimited Faster Payouts",
                        R.drawable.ic_faster_payout,
                        upgradationPackage.fasterPayoutsComment
                    )
                }
                // With no subscription history, these fields take fixed text, and the totals come
                // from the plan: totalWorth for earnings and price for the amount.
                binding.utilizedSavingsLimit.text = "Unlimited"
                binding.tvProfitLossValue.text = "100"
                binding.tvProfitLossText.text = "Profit"
                binding.freeRollWinnings.text = "Unlimited"
                binding.tvEarnings.text =
                    "\u20B9" + convertTorounded(upgradationPackage.totalWorth)
                binding.tvAmountPaid.text = "" + upgradationPackage.price
                // The later button is hidden for free users, and the buy button gets margins on
                // its start, left, right and bottom instead.
                binding.btnLater.visibility = GONE
                (binding.buyBtn).margins(
                    start = 16, left = 16, right = 16, bottom = 16
                )
                binding.buyBtn.text = "Buy package"
                binding.close.onOneClick {
                    finish()
                }
                // For free users, buying goes to the offers screen, not straight to billing, so no
                // package id is passed.
                binding.buyBtn.onOneClick {
                    goToOffer()
                }
            }

        }
        // This is registered outside the plan callback, so it works before the plans load. In the
        // free branch the button is hidden, so it only matters for expired users.
        binding.btnLater.onOneClick {
            goToOffer()
        }
    }

    /**
     * Only the exact day numbers listed get "st", "nd" or "rd"; everything else, including 11, 12
     * and 13, gets "th". So 22 gives "nd" and 12 gives "th".
     */
    private fun getDayOfMonthSuffix(n: Int): String {
        return when (n) {
            1, 21, 31 -> "st"
            2, 22 -> "nd"
            3, 23 -> "rd"
            else -> "th"
        }
    }

    /**
     * Runs the play-permission and address-verification checks in order, and opens HomeActivity on
     * its offers destination only from inside both. This activity is not finished here.
     */
    fun goToOffer() {
        checkUserAllowToPlay {
            checkUserAddressVerificationStatus {
                launchActivity<HomeActivity> {
                    this.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
                }
            }
        }
    }

    /**
     * Inflates one benefit row without a parent and appends it to llAddBenifit. The local binding
     * shadows the activity's field, which is why the append goes through this.binding.
     */
    private fun addBenefit(
        benefit: String,
        icon: Int,
        tooltipText: String = ""
    ) {
        val inflater = LayoutInflater.from(this)
        val binding = ItemUpgradeBinding.inflate(inflater)
        binding.text.text = benefit
        binding.image.loadImage(icon)
        // An empty tooltip is made INVISIBLE rather than GONE, so the row keeps the tooltip's
        // space.
        if (tooltipText.isNotEmpty()) {
            binding.tooltip.visibility = VISIBLE
            binding.tooltip.text = tooltipText
        } else {
            binding.tooltip.visibility = INVISIBLE
        }
        this.binding.llAddBenifit.addView(binding.root)
    }

    private fun formatDateWithOrdinal(dateString: String): String {
        // Parse the date string into a Date object
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // The input has no fraction and no zone, and is read in the device's default time zone.
        // SimpleDateFormat.parse throws ParseException when the start of the text does not match,
        // so the elvis return only covers a null result.
        val date: Date = inputFormat.parse(dateString) ?: return ""

        // Format the date to get the day of month, month, and year separately
        val dayFormat = SimpleDateFormat("d", Locale.ENGLISH)
        // The period is a literal in the pattern, so the month comes out as its English short
        // name, a period, a space and the four-digit year.
        val monthFormat = SimpleDateFormat("MMM. yyyy", Locale.ENGLISH)

        // Get the day of month, month, and year
        val day = dayFormat.format(date)
        val monthYear = monthFormat.format(date)

        // Append the correct suffix to the day of the month
        val dayWithSuffix = day + getDayOfMonthSuffix(day.toInt())

        // Combine the formatted day, month, and year into the final result
        return "$dayWithSuffix $monthYear"
    }

    /**
     * Turns a timestamp with six fractional digits into dd/MM/yyyy using the default locale. A
     * mismatch propagates as ParseException, and a null parse result falls back to the current
     * date.
     */
    @Throws(ParseException::class)
    fun extractDateFromTimestampString(timestampString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        val date = inputFormat.parse(timestampString) ?: Date()
        return outputFormat.format(date)
    }
}
