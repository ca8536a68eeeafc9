/*
 * Runs the checkout screen for buying a package. It reads the cost, package id and deposit type
 * from the launching intent, asks the wallet view model for GST settings, and then draws the price
 * breakdown with or without the wallet balance applied. A pay tap first passes the user and fraud
 * checks. It then either settles the purchase from the wallet through the subscription view model,
 * or creates a payment order whose response launches the PhonePe or Cashfree screen. Fields such
 * as packageCost, walletAmount, walletChecked, gstPercentage, isExclusive and
 * splDiscountPercentage feed both updateBalance and payFeature, and two flags let the observers
 * act only on results that follow a pay tap.
 */
package com.quareren.rummy.ui_new

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.ActivitySubscriptionBillingBinding
import com.quareren.rummy.databinding.SubscriptionBuyStatusPopupRewamp2Binding
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.getDiscountPercentageOf
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toPascalCase
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.payment.view.CashFreePaymentPortrait
import com.quareren.rummy.ui.payment.view.PhonePeActivity
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel
import com.quareren.rummy.ui.wallet.adapter.UpiAppsItemsAdapter
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.viewModel.SubscriptionViewModel
import com.quareren.rummy.utils.BranchHelper
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.loadImage
import java.io.Serializable

@SuppressLint("SetTextI18n")
class SubscriptionBillingActivity : BaseActivity() {
    lateinit var binding: ActivitySubscriptionBillingBinding

    /**
     * Intent extra keys. setData reads STRING_UPGRADE_COST as a float, STRING_PACKAGE_ID as an int
     * and DEPOSIT_TYPE as a string, and buyingSubscription reads both package costs as doubles, so
     * an extra put with another type yields the default instead.
     */
    companion object {
        var STRING_PACKAGE_COST = "STRING_PACKAGE_COST"
        var STRING_PACKAGE_COST_FINAL = "STRING_PACKAGE_COST_FINAL"
        var STRING_PACKAGE_ID = "STRING_PACKAGE_ID"
        var STRING_UPGRADE_COST = "STRING_UPGRADE_COST"
        /**
         * Holds the same key string as STRING_UPGRADE_COST, so the two names address one and the
         * same extra.
         */
        var STRING_SUBSCRIPTION_BENEFITS_CALLED = "STRING_UPGRADE_COST"
        var DEPOSIT_TYPE = "DEPOSIT_TYPE"
    }
    /**
     * Pre-tax package price in rupees. setData first loads it from the upgrade extra, and
     * buyingSubscription then replaces it with the final package cost.
     */
    var packageCost = 0.0
    var packageId = 0
    /**
     * Comes from the GST response: true adds GST on top of the cost, false treats the cost as
     * already including it.
     */
    var isExclusive = false
    /**
     * Mirrors the wallet checkbox. Only its change listener sets it, and both updateBalance and
     * payFeature branch on it.
     */
    var walletChecked = false
    /**
     * Spendable wallet balance from the latest wallet response: the total for TOURNAMENT_PASS
     * deposits, usableToBuyPackage otherwise, and 0.0 when the response fails.
     */
    var walletAmount = 0.0
    /**
     * Last nonzero total that updateBalance passed to setPayNowText while the wallet box was
     * checked.
     */
    var amountWithCalculation = 0.0
    /**
     * Set when the success popup opens and cleared by its button, so the dismiss listener can tell
     * whether it still has to open the home screen.
     */
    var paymentSuccessful = false
    var packageInitialCost = 0.0
    /**
     * Gates for the two payment observers. payFeature sets both before a request, and each
     * observer clears its own flag after handling one value, so values delivered at other times
     * are ignored.
     */
    var payCalledForPopUp = false
    var payCalledForPayment = false
    /**
     * Recorded as packageCost just before each payment order is created.
     */
    var payCalledForAmount = 0f
    /**
     * Chooses between upgrade and purchase handling in payFeature and in the completion observer.
     */
    var pageState = SubscriptionBillingActivityState.BUYING_SUBSCRIPTION
    private val walletViewModel by store<WalletViewModel>()
    private val paymentViewModel by store<PaymentViewModel>()
    val subscriptionViewModel by store<SubscriptionViewModel>()
    /**
     * Request code for the Cashfree launch. PhonePe is started with -1, for which Android delivers
     * no result.
     */
    private val REQUESTCODE_PAYMENT = 2

    var subscriptionPackageName = ""
    var depositType = "SUBSCRIPTION"
    /**
     * A fraction, not a percent: it is 0.18 until the GST response replaces it with gst_percentage
     * / 100, e.g. 18.0 becomes 0.18.
     */
    var gstPercentage = 0.18
    /**
     * Also a fraction from the GST response. updateBalance treats both 0.0 and 0.01 as no special
     * discount.
     */
    var splDiscountPercentage = 0.0
    /**
     * Discount in rupees from the last exclusive calculation without the wallet; it is taken from
     * the GST part only, not from the whole price.
     */
    var splDiscount = 0.0
    /**
     * Payable amount computed on the path where the wallet is not used.
     */
    var productPrice = 0.0
    /**
     * UPI app id chosen in the list, or others. It is sent as payment_mode and, when it is not
     * others, handed to the Cashfree screen together with the upi flag.
     */
    var selectedPaymentMode = "others"
    /**
     * Mode preferred by the server; setUiAsPerSelectedPayModeFromApi preselects the matching app
     * from it.
     */
    var selectedPayModeFromApi = "others"
    /**
     * Created on first use. A tap stores the app id, triggers the pay button at once when others
     * is picked, and logs the method with packageCost as the amount.
     */
    val upiAppsItemAdapter by lazy {
        UpiAppsItemsAdapter(this) { upiAppDetail, p ->
            selectedPaymentMode = upiAppDetail.id
            if (upiAppDetail.id == "others")
                binding.btnPayNow.performClicked()
            BranchHelper().addEvent(
                Constants.CommonEvents.JAX_PAYMENTMETHODS, "Amount" to packageCost, "PGName" to upiAppDetail.id
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivitySubscriptionBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setData reads the intent and starts the GST request, whose callback fills in the prices
        // later. Listeners and observers are attached right after, before that callback arrives.
        setData()
        listeners()
        observer()
    }

    private fun listeners() {
        binding.apply {
            btnPayNow.onOneClick {
                payFeature()
            }
            // Hides the title of the shared header and makes its back arrow behave like the system
            // back.
            include.findViewById<TextView>(R.id.tv_tournysTitle).visibility = View.GONE
            include.findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
                onBackPressedDispatcher.onBackPressed()
            }
            // Hides the keyboard at the start of any touch and returns false so the root does not
            // consume the event.
            root.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) hideKeyboard(this@SubscriptionBillingActivity)
                false
            }
        }
    }

    private fun observer() {
        walletViewModel.walletDetailsResponse.observe(this) { walletDetailsResponse ->
            walletAmount = when {
                walletDetailsResponse.success -> {
                    // Tournament passes may spend the whole wallet total; other deposit types use
                    // only the part usable for packages.
                    if (depositType == "TOURNAMENT_PASS") walletDetailsResponse.info.total
                    else walletDetailsResponse.info.usableToBuyPackage
                }
                else -> {
                    0.0
                }
            }
            // Only the balance label is refreshed here. The breakdown keeps showing the old
            // walletAmount until updateBalance runs again on a checkbox change or a GST response.
            binding.walletBalanceAvailable.text = "Balance Available ₹${walletAmount.convertTorounded()}"
        }

        paymentViewModel.createPaymentResponse.observe(this) { createPaymentResponse ->
            if (payCalledForPayment) {
                if (createPaymentResponse.success) {
                    // is_phonepe picks the gateway. In both branches the whole response info
                    // travels as a Serializable TOKEN_DATA extra.
                    if (createPaymentResponse.info.is_phonepe) {
                        val activityName = PhonePeActivity::class.java
                        if (activityName.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                            log("$$$ launchActivity", PhonePeActivity::class.simpleName)
                            // Launched with request code -1, so no result comes back from
                            // PhonePeActivity.
                            startActivityForResult(Intent(this, activityName).apply {
                                putExtra("TOKEN_DATA", createPaymentResponse.info as Serializable)
                            }, -1, null)
                        }
                    } else {
                        val activityName = CashFreePaymentPortrait::class.java
                        val requestCode = REQUESTCODE_PAYMENT
                        if (activityName.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                            log("$$$ launchActivity", CashFreePaymentPortrait::class.simpleName)
                            startActivityForResult(Intent(this, activityName).apply {
                                putExtra("TOKEN_DATA", createPaymentResponse.info as Serializable)
                                // Picking a specific UPI app adds the upi flag and the app id.
                                // With others, only the token is sent.
                                if (selectedPaymentMode != "others") {
                                    putExtra("from", "upi")
                                    putExtra("upi_app_id", selectedPaymentMode)
                                }
                            }, requestCode, null)
                        }
                    }
                } else {
                    // On failure the spinner is hidden here. The completion observer shows a popup
                    // only for a true status, so no popup appears for this case.
                    showSnack(createPaymentResponse.description)
                    binding.progressBar.visibility = View.GONE
                }
                payCalledForPayment = false
            }
        }
        paymentViewModel.paymentCompletedStatus.observe(this) {
            // Only a true status opens the popup, in either page state. A false status just hides
            // the spinner and clears the flag.
            if (payCalledForPopUp) {
                binding.progressBar.visibility = View.GONE
                when (pageState) {
                    SubscriptionBillingActivityState.UPGRADE_SUBSCRIPTION -> {
                        if (it) {
                            setSubscriptionBuyStatusPopUp(it)
                        }
                    }
                    SubscriptionBillingActivityState.BUYING_SUBSCRIPTION -> {
                        if (it) {
                            setSubscriptionBuyStatusPopUp(it)
                        }
                    }
                    else -> {}
                }
                payCalledForPopUp = false
            }
        }
    }

    private fun payFeature() {
        // Runs only after the play-permission check and the ADD_MONEY fraud check call back. Both
        // flags are set before any request so the observers accept the responses it triggers.
        checkUserAllowToPlay(false, true) {
            checkFraudStatus("ADD_MONEY") {
                payCalledForPayment = true
                payCalledForPopUp = true
                binding.progressBar.visibility = View.VISIBLE
                when (pageState) {
                    SubscriptionBillingActivityState.UPGRADE_SUBSCRIPTION -> {

                        // Creates an order with isUpgrade unless the wallet is checked and
                        // packageCost is exactly zero; in that case the upgrade is paid from the
                        // wallet.
                        if (!walletChecked || packageCost.toFloat() != 0f) {
                            payCalledForAmount = packageCost.toFloat()
                            paymentViewModel.createPaymentForSubscriptionModel(
                                amount = if (walletChecked && walletAmount != 0.0) {
                                    val paidAmount = (packageCost - walletAmount)
                                    paidAmount.convertTorounded()
                                } else {
                                    packageCost.toString()
                                },
                                payment_mode = selectedPaymentMode,
                                packageId = packageId.toString(),
                                isUsingWalletBalance = walletChecked,
                                isUpgrade = true,
                                callback = {
                                    walletViewModel.getWalletDetailsByToken(true)
                                })
                        } else {
                            // Wallet-only upgrade; the outcome popup opens only when the result
                            // reports success.
                            subscriptionViewModel.upgradePackageUsingWallet(packageId, resultFunction = {
                                if (it.success) {
                                    setSubscriptionBuyStatusPopUp(it.success)
                                }
                            })
                        }

                    }
                    SubscriptionBillingActivityState.BUYING_SUBSCRIPTION -> {
                        // The wallet covers the price, e.g. 499 against 520, so the purchase goes
                        // straight to the wallet with no gateway. The test uses packageCost
                        // without GST and the unrounded wallet amount.
                        if (walletChecked && packageCost - walletAmount <= 0) {
                            subscriptionViewModel.subscribePackageUsingWallet(packageId, resultFunction = {
                                if (it.success) {
                                    setSubscriptionBuyStatusPopUp(it.success)
                                }
                            })
                        } else {
                            payCalledForAmount = packageCost.toFloat()
                            paymentViewModel.createPaymentForSubscriptionModel(
                                amount = if (walletChecked && walletAmount != 0.0) (packageCost - walletAmount).convertTorounded() else packageCost.toString(),
                                payment_mode = selectedPaymentMode,
                                packageId = packageId.toString(),
                                isUsingWalletBalance = walletChecked,
                                depositType = depositType,
                                callback = {
                                    walletViewModel.getWalletDetailsByToken(true)
                                })
                        }
                    }
                    else -> {}
                }

            }
        }
    }

    private fun setData() {
        binding.progressBar.visibility = View.GONE
        // The upgrade cost arrives as a float extra and becomes 0.0 when it is absent.
        packageCost = intent?.getFloatExtra(STRING_UPGRADE_COST, 0f)?.toDouble() ?: 0.0
        if (packageCost != 0.0) {
            pageState = SubscriptionBillingActivityState.UPGRADE_SUBSCRIPTION
        }
        packageId = intent?.getIntExtra(STRING_PACKAGE_ID, 0) ?: 0
        if (packageId != 0) {
            pageState = SubscriptionBillingActivityState.BUYING_SUBSCRIPTION
        }
        // Defaults to SUBSCRIPTION when the extra is missing. Both the wallet amount choice and
        // the GST request depend on this value.
        depositType = intent?.getStringExtra(DEPOSIT_TYPE) ?: "SUBSCRIPTION"
        pageState = SubscriptionBillingActivityState.BUYING_SUBSCRIPTION

        // GST settings arrive asynchronously, and every price figure waits for this callback. A
        // failed response only shows a toast, leaving the default 0.18 in place and the breakdown
        // undrawn.
        walletViewModel.getGstInfo(packageId.toString(), depositType, onSuccess = {
            if (it.success) {
                gstPercentage = it.info.gst_percentage / 100
                isExclusive = it.info.is_exclusive
                splDiscountPercentage = it.info.special_discount_percentage / 100.0

                when (pageState) {
                    SubscriptionBillingActivityState.UPGRADE_SUBSCRIPTION -> {
                        upgradeSubscription()
                    }
                    SubscriptionBillingActivityState.BUYING_SUBSCRIPTION -> {
                        buyingSubscription()
                    }
                    else -> {}
                }
                // First draw, with walletChecked still false. The checkbox listener below redraws
                // when checking the box changes its state.
                updateBalance()
                if (it.info.enable_wallet) {
                    // The listener is attached before isChecked is set. If the box was unchecked,
                    // setting it to true fires the listener, which makes walletChecked true and
                    // redraws the breakdown.
                    binding.addWalletBalanceCheckBox.setOnCheckedChangeListener { p0, p1 ->
                        walletChecked = p1
                        updateBalance()
                    }
                    binding.addWalletBalanceCheckBox.isChecked = true
                    binding.walletLayout.visibility = View.VISIBLE
                } else {
                    // With the wallet disabled, the box is unchecked and hidden. No listener is
                    // attached on this path, so walletChecked stays false.
                    binding.addWalletBalanceCheckBox.isChecked = false
                    binding.walletLayout.visibility = View.GONE
                }
            } else {
                showToast(it.description)
            }
        })
    }

    /**
     * Writes the pay button label. With onlyPayNowText, a nonzero amount is kept in
     * amountWithCalculation and zero relabels the button Pay From Wallet; without it, only the
     * label changes.
     */
    private fun setPayNowText(amount: Double, onlyPayNowText: Boolean = false) {
        binding.btnPayNow.text = "Pay Now ₹${amount.convertTorounded()}"
        if (onlyPayNowText && amount.toDouble() != 0.0) {
            amountWithCalculation = amount.toDouble()
        } else if (onlyPayNowText) {
            binding.btnPayNow.text = "Pay From Wallet"
        }
    }

    fun getInstalledUpiApps() {

    }

    fun buyingSubscription() {
        // Replaces the upgrade cost read in setData; an absent extra makes packageCost 0.0.
        packageCost = intent.getDoubleExtra(STRING_PACKAGE_COST_FINAL, 0.0)
        packageInitialCost = intent.getDoubleExtra(STRING_PACKAGE_COST, 0.0)
        // The strike-through offer shows only when a nonzero original price differs from the final
        // one, e.g. 999 and 499. The original is cut to a whole number, so 999.99 reads ₹999.
        if (packageInitialCost != packageCost && packageInitialCost != 0.0) {
            binding.apply {
                offerCostPercentage.visibility = View.VISIBLE
                offerInitialCostView.visibility = View.VISIBLE
                offerCostPercentage.text = "${getDiscountPercentageOf(packageInitialCost, packageCost)}% OFF"
                offerCost.text = "₹${packageInitialCost.toInt()}"
            }
        } else {
            binding.apply {
                offerCostPercentage.visibility = View.GONE
                offerInitialCostView.visibility = View.GONE
            }
        }
        binding.subscriptionLayout.visibility = View.VISIBLE
        binding.constraintAmountToBePaid.visibility = View.VISIBLE
    }

    fun updateBalance() {
        // Resets the name text on every redraw, so the tax suffix appended further down never
        // piles up.
        binding.membershipName.text = "${subscriptionPackageName.toPascalCase()} Subscription"
        binding.text3.setTextColor(resources.getColor(R.color.black))
        binding.topText2.setTextColor(resources.getColor(R.color.black))
        if (walletChecked) {
            if (walletAmount != 0.0) {
                binding.apply {
                    topText1.visibility = View.VISIBLE
                    topText1Title.visibility = View.VISIBLE
                    topText1Line.visibility = View.VISIBLE
                    topText1Title.text = "Wallet Balance"
                    topText1.text = "(-) ₹${walletAmount.convertTorounded()}"
                }
            } else {
                binding.topText1.visibility = View.GONE
                binding.topText1Title.visibility = View.GONE
                binding.topText1Line.visibility = View.GONE
            }
            binding.topText2.visibility = View.VISIBLE
            binding.topText2Title.visibility = View.VISIBLE
            binding.topText2Line.visibility = View.VISIBLE
            binding.topText2Title.text = "Balance"
            // The wallet is cut to whole rupees before subtracting, and the result is floored at
            // zero: 499 minus 120.75 gives 379, and 499 minus 520 gives 0.
            val rawBalance = packageCost - walletAmount.toInt()
            val copyRawBalance = if (rawBalance < 0.0) {
                0.0
            } else {
                rawBalance
            }
            binding.topText2.text = "₹${copyRawBalance.convertTorounded()}"
            binding.topText2.setTextColor(resources.getColor(R.color.black))
            binding.topText2Line.visibility = View.GONE
            binding.topText3.visibility = View.GONE
            binding.topText3Title.visibility = View.GONE
            binding.constraintAmountToBePaid.visibility = View.GONE
            binding.constraintAmountToBePaidWithWallet.visibility = View.VISIBLE
            // Exclusive means GST is added on top of the balance that remains after the wallet.
            if (isExclusive) {
                if (copyRawBalance > 0.0) {
                    binding.text1.text = "Amount"
                    binding.text1Amount.text = "₹${copyRawBalance.convertTorounded()}"
                    binding.text2.text = "GST"
                    binding.text2Amount.text = "(+) ₹${(copyRawBalance * gstPercentage).convertTorounded()}"
                    // The special discount is a share of the GST only. For 379 with 18% GST, the
                    // GST is 68.22; a 0.5 discount removes 34.11, so the total is 447.22 - 34.11 =
                    // 413.11. Without the discount the total is 447.22.
                    var total = if (splDiscountPercentage != 0.0 && splDiscountPercentage != 0.01) {
                        val gstPrice = (copyRawBalance * gstPercentage)
                        val splDiscountFinal = gstPrice * splDiscountPercentage
                        binding.text3.visibility = View.VISIBLE
                        binding.text3Amount.visibility = View.VISIBLE
                        binding.text3.text = "Spl Discount"
                        binding.text3.setTextColor(resources.getColor(R.color.red))
                        binding.text3Amount.text = "(-) ₹${splDiscountFinal.convertTorounded()}"
                        copyRawBalance + gstPrice - splDiscountFinal
                    } else {
                        binding.text3.visibility = View.GONE
                        binding.text3Amount.visibility = View.GONE
                        copyRawBalance + (copyRawBalance * gstPercentage)
                    }
                    binding.text5.text = "Total"
                    binding.text5Amount.text = "₹${total.convertTorounded()}"
                    setPayNowText(amount = total, true)
                } else {
                    // The wallet covers everything: both breakdown blocks are hidden, Grand Total
                    // shows the pre-wallet packageCost, and the button reads Pay From Wallet.
                    binding.constraintAmountToBePaid.visibility = View.GONE
                    binding.constraintAmountToBePaidWithWallet.visibility = View.GONE
                    binding.amountToBePaidText.text = "Grand Total"
                    binding.amountToBePaid.text = "₹${packageCost.convertTorounded()}"
                    setPayNowText(amount = 0.0, true)
                }

            } else {
                binding.membershipName.append(" (Incl. Taxes)")
                if (copyRawBalance > 0.0) {
                    // GST is already part of the balance, so split it back out
                    val basePrice = (copyRawBalance * 100) / (100 + gstPercentage * 100)
                    val totalGstPriceFinal = basePrice * this.gstPercentage
                    binding.topText2.text = "₹${copyRawBalance.convertTorounded()}"
                    binding.text1.text = "Amount"
                    binding.text1Amount.text = "₹${(copyRawBalance - totalGstPriceFinal).convertTorounded()}"
                    binding.text2.text = "GST"
                    binding.text2Amount.text = "(+) ₹${totalGstPriceFinal.convertTorounded()}"
                    binding.text3.visibility = View.GONE
                    binding.text3Amount.visibility = View.GONE
                    binding.text5.text = "Total"
                    binding.text5Amount.text = "₹${copyRawBalance.convertTorounded()}"
                    setPayNowText(amount = copyRawBalance, true)
                } else {
                    binding.constraintAmountToBePaid.visibility = View.GONE
                    binding.constraintAmountToBePaidWithWallet.visibility = View.GONE
                    // A zero balance prints fixed ₹0.0 labels instead of formatted amounts.
                    binding.topText2.text = "₹0.0"
                    binding.amountToBePaidText.text = "Grand Total"
                    binding.amountToBePaid.text = "₹0.0"
                    setPayNowText(amount = 0.0, true)
                }
            }
        } else {
            // Without the wallet, the upper breakdown carries the full price and the wallet block
            // is hidden.
            binding.apply {
                topText2Line.visibility = View.VISIBLE
                topText3Title.text = "Total"
                topText3.visibility = View.VISIBLE
                topText3Title.visibility = View.VISIBLE
                constraintAmountToBePaid.visibility = View.VISIBLE
                constraintAmountToBePaidWithWallet.visibility = View.GONE
            }
            if (isExclusive) {
                binding.membershipCost.text = "₹${packageCost.convertTorounded()}"
                // GST is taken on the full price: 499 * 0.18 = 89.82, so productPrice is 588.82,
                // or 588.82 - 44.91 = 543.91 with a 0.5 special discount.
                val gstPrice = packageCost * gstPercentage
                binding.apply {
                    topText1.visibility = View.VISIBLE
                    topText1Title.visibility = View.VISIBLE
                    topText1Line.visibility = View.VISIBLE
                    topText1Title.text = "GST"
                    topText1.text = "(+) ₹${gstPrice.convertTorounded()}"
                }
                productPrice = if (splDiscountPercentage != 0.0 && splDiscountPercentage != 0.01) {
                    splDiscount = gstPrice * splDiscountPercentage
                    (packageCost.plus(gstPrice)) - splDiscount
                } else {
                    packageCost.plus(gstPrice)
                }

                if (splDiscountPercentage != 0.0 && splDiscountPercentage != 0.01) {
                    binding.apply {
                        topText2.visibility = View.VISIBLE
                        topText2Title.visibility = View.VISIBLE
                        topText2Line.visibility = View.VISIBLE
                        topText2Title.text = "Spl Discount"
                        topText2.setTextColor(resources.getColor(R.color.red))
                        topText2.text = "(-) ₹${(splDiscount).convertTorounded()}"
                    }
                } else {
                    binding.topText2.visibility = View.GONE
                    binding.topText2Line.visibility = View.GONE
                    binding.topText2Title.visibility = View.GONE
                }
                binding.topText3.text = "₹${productPrice.convertTorounded()}"
                binding.amountToBePaidText.text = "Amount to be paid"
                binding.amountToBePaid.text = "₹${productPrice.convertTorounded()}"
            } else {
                // Inclusive pricing: the package cost is already the payable price and is shown in
                // three places.
                productPrice = packageCost
                binding.membershipName.append(" (incl. Taxes)")
                binding.apply {
                    topText1.visibility = View.GONE
                    topText1Title.visibility = View.GONE
                    topText1Line.visibility = View.GONE
                    topText2.visibility = View.GONE
                    topText2Title.visibility = View.GONE
                    topText2Line.visibility = View.GONE
                    membershipCost.text = "₹${productPrice.convertTorounded()}"
                    topText3.text = "₹${productPrice.convertTorounded()}"
                    amountToBePaid.text = "₹${productPrice.convertTorounded()}"
                }
            }
            // Called without onlyPayNowText, so amountWithCalculation keeps its earlier value.
            setPayNowText(productPrice)
        }
    }

    fun upgradeSubscription() {
        binding.subscriptionLayout.visibility = View.VISIBLE
    }

    /**
     * Outcome popup shared by every pay path. It hides the spinner and reloads the user profile
     * details before building the dialog.
     */
    fun setSubscriptionBuyStatusPopUp(paymentDone: Boolean) {
        binding.progressBar.visibility = View.GONE
        profileViewModel.getUserProfileDetailsInfo(false)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cancelable, so the back key dismisses the dialog and runs the dismiss listener below.
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogViewBinding = SubscriptionBuyStatusPopupRewamp2Binding.inflate(layoutInflater, null, false)
        dialog.setContentView(dialogViewBinding.root)
        dialogViewBinding.apply {
            paymentPopupClose.setOnClickListener {
                dialog.cancel()
            }
            if (paymentDone) {
                paymentSuccessful = true
                paymentStatusImage.loadImage(R.drawable.ic_payment_success_image)
                paymentStatusText.text = "Congratulations!"
                paymentPopupButton.text = "Explore Benefits"
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
                paymentPopupButton.setOnClickListener {
                    // cleared first so the dismiss listener does not open the home screen a second time
                    paymentSuccessful = false
                    dialog.cancel()
                    if (HomeActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                        log("$$$ launchActivity", HomeActivity::class.simpleName)
                        startActivityForResult(Intent(this@SubscriptionBillingActivity, HomeActivity::class.java), -1, null)
                    }
                }
            } else {
                paymentStatusImage.loadImage(R.drawable.ic_payment_failed_image)
                paymentStatusText.text = "Oh No! Payment could not \nbe processed."
                paymentPopupButton.text = "Try Again"
                animationView.visibility = View.GONE
                paymentPopupButton.setOnClickListener {
                    dialog.cancel()
                }
            }
        }
        // Opens the home screen when the popup closes any other way after a success, e.g. through
        // the close icon or back. The button path has already cleared paymentSuccessful by then.
        dialog.setOnDismissListener {
            if (paymentSuccessful) {
                if (HomeActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                    log("$$$ launchActivity", HomeActivity::class.simpleName)
                    startActivityForResult(Intent(this@SubscriptionBillingActivity, HomeActivity::class.java), -1, null)
                }
            }
            dialogViewBinding.animationView.visibility = View.VISIBLE
        }
        dialog.show()

    }

    /**
     * Preselects the server's preferred UPI app and decides whether the quick-pay list is shown.
     */
    fun setUiAsPerSelectedPayModeFromApi(walletAvailable: Boolean) {

        var selectedIndex = -1
        // forEachIndexed visits every item, so the last match wins when ids repeat. An id of
        // others never matches, which leaves the index at -1.
        upiAppsItemAdapter.currentList.forEachIndexed { index, upiAppDetail ->
            if (upiAppDetail.id == selectedPayModeFromApi && upiAppDetail.id != "others") {
                selectedIndex = index
            }
        }

        binding.apply {
            btnPayNow.visibility = View.VISIBLE
            // A match sets selectedPaymentMode and highlights that row. With -1, the current mode
            // and selection stay as they were.
            if (selectedIndex != -1) {
                selectedPaymentMode = upiAppsItemAdapter.currentList[selectedIndex].id
                quickPayTv.visibility = View.VISIBLE
                othersTextTv.visibility = View.GONE
                upiAppsItemsRv.visibility = View.VISIBLE
                upiAppsItemAdapter.selectedItemPosition = selectedIndex
                upiAppsItemAdapter.notifyDataSetChanged()
            }
            // Runs after the match block and overrides its visibility: an available wallet always
            // hides the quick-pay list, and otherwise the list is shown even with no match.
            if (walletAvailable) {
                quickPayTv.visibility = View.GONE
                upiAppsItemsRv.visibility = View.GONE
            } else {
                quickPayTv.visibility = View.VISIBLE
                upiAppsItemsRv.visibility = View.VISIBLE
            }
        }
    }
}
