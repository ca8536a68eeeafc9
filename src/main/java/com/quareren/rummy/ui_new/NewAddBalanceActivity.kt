/*
 * Runs the add-money screen: the user enters or picks a deposit amount, may apply a bonus code,
 * sees the GST breakup with bonus credit, and starts a payment. Each amount change passes through
 * the watcher set in setData, which checks the deposit limits, recomputes the instant and pending
 * bonus from the applied code, and 0.4 s later asks the wallet view model for a breakup that
 * handleGstBreakUp draws. The bonus fields, coupon bounds and appliedPromoCode are shared by
 * setPromoCode, emptyPromoCode, the watcher and the remove-offer click. Payment results arrive
 * through startForResultLauncher and the status observers, which show a result popup.
 */
package com.quareren.rummy.ui_new

import com.quareren.rummy.extensions.store

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.ActivityNewAddBalanceBinding
import com.quareren.rummy.databinding.PaymentStatusPopupRewamp2Binding
import com.quareren.rummy.databinding.SubscriptionExpirePopupBinding
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.showToolTip
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.offers.model.ApplyPromoCodeResponse
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.offers.model.BonusOffersResponse
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.payment.model.CreatePaymentResponse
import com.quareren.rummy.ui.payment.view.CashFreePaymentPortrait
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel
import com.quareren.rummy.ui.wallet.model.WalletDetailsResponse
import com.quareren.rummy.ui.wallet.view.WalletHistoryActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.adapter.PromoCodeAdapter
import com.quareren.rummy.ui_new.data.GSTBreakUpInfo
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail
import com.quareren.rummy.utils.BranchHelper
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.loadImage
import java.util.Locale
import com.quareren.rummy.extensions.viewModel

/**
 * Implements View.OnClickListener only for btnApply and tvRemoveOffer, which listeners() routes to
 * onClick; every other view uses an onOneClick lambda.
 */
@SuppressLint("SetTextI18n")
class NewAddBalanceActivity : BaseActivity(), View.OnClickListener {
    /**
     * Shared dialog created in onCreate and filled by showPopUpForGold; setPaymentStatusPopUp
     * builds its own local Dialog instead.
     */
    lateinit var dialog: Dialog
    lateinit var binding: ActivityNewAddBalanceBinding
    private val offersViewModel: OffersViewModel by viewModel()
    val paymentViewModel: PaymentViewModel by store()
    private val walletViewModel: WalletViewModel by store()
    lateinit var orderId: String
    /**
     * Request code passed when CashFreePaymentPortrait is started with startActivityForResult.
     */
    val REQUESTCODE_PAYMENT = 2
    /**
     * Held as a fraction, not a percent: the getGstInfo callback divides the server value by 100,
     * so 28 becomes 0.28; 0.18 holds until that answer arrives or if it fails.
     */
    private var gstPercentage = .18
    private var isExclusive = false
    /**
     * Also a fraction, from special_discount_percentage / 100.0, so 5 becomes 0.05.
     */
    private var splDiscountPercentage = .0
    private var currentMoney = 0.0
    /**
     * Usable (instant) bonus as a fraction of the deposit, set by setPromoCode; together with
     * couponMaxBenefit it bounds benefitAmount.
     */
    private var couponPercent = 1.0
    /**
     * Inclusive deposit range of the applied code. Both start at 0 and emptyPromoCode leaves them
     * as they are, so the watcher keeps comparing amounts with the last code's range.
     */
    private var couponMinAmount = 0.0
    private var couponMaxAmount = 0.0
    private var couponMaxBenefit = 0.0
    /**
     * Issued (pending) bonus fraction and its cap, used the same way to bound pendingBonusAmount.
     */
    private var couponPendingPercent = 1.0
    private var couponPendingMaxBenefit = 0.0
    /**
     * Instant and pending bonus for the current amount; handleGstBreakUp adds both to the wallet
     * amount it shows, and emptyPromoCode and the remove-offer click set both back to 0.
     */
    private var benefitAmount = 0.0
    private var pendingBonusAmount = 0.0
    /**
     * Total credited in the last GST breakup (wallet_amount plus both bonuses); the watcher zeroes
     * it on each edit until a new breakup arrives, and it is the default amount shown in the
     * success popup.
     */
    private var payCalledForAmount = 0.0
    /**
     * Gate for handleCreatePaymentResponse: a create-payment answer is acted on only while this is
     * true, and the handler clears it, so each setting launches at most one checkout.
     */
    private var payCalledForPayment = false
    /**
     * The same kind of gate for handlePaymentStatus and its result popup.
     */
    var payCalledForPopUp = false
    /**
     * Deposit limits are read from preferences as JSON and parsed with Gson; a missing key gives
     * 25 and 10000. onCreate can replace the minimum for category C1 users.
     */
    var minimumAmount: Int = MyApplication.sharedPreferencesDontClear.getString("MIN_DEPOSIT", null)
        ?.let { gson.fromJson<Int>(it, object : TypeToken<Int>() {}.type) } ?: 25

    var maximumAmount: Int = MyApplication.sharedPreferencesDontClear.getString("MAX_DEPOSIT", null)
        ?.let { gson.fromJson<Int>(it, object : TypeToken<Int>() {}.type) } ?: 10000

    /**
     * Parsed the same way; true when the key is absent.
     */
    var fetchUPIviaPhonePe: Boolean = MyApplication.sharedPreferencesDontClear.getString("USE_PHONEPE_FOR_UPI", null)
        ?.let { gson.fromJson<Boolean>(it, object : TypeToken<Boolean>() {}.type) } ?: true
    /**
     * Minimum used instead of minimumAmount for C1 users whose stored branch source is a_facebook;
     * 25 when unset.
     */
    private var fbMinAmount: Int = MyApplication.sharedPreferencesDontClear.getString("FACEBOOK_MIN_AMOUNT", null)
        ?.let { gson.fromJson<Int>(it, object : TypeToken<Int>() {}.type) } ?: 25
    var total = 0
    var deposit = 0
    var bonus = 0.00
    /**
     * bonus_config_id of the applied code; the empty string means no code is applied, and that is
     * what the watcher checks before recomputing bonuses.
     */
    var appliedPromoCode = ""
    var packageId: String? = null
    private var walletAmount = 0.0
    /**
     * Last amount parsed by the watcher or taken from AMOUNT_TO_ADD; the remove-offer click
     * requests a breakup for it.
     */
    var amountInView = 0.0
    var amountWithCalculation = 0.0
    private var couponsCount = 0
    /**
     * Created on first use; tapping a code in the list calls setPromoCode with it, the same path a
     * typed code takes once the server accepts it.
     */
    val adapter: PromoCodeAdapter by lazy { PromoCodeAdapter(this) { setPromoCode(it) } }

    /**
     * Delay in seconds before a breakup request; 0.4 × 1000 gives 400 ms for postDelayed.
     */
    private val timeDelay = 0.4
    var selectedPaymentMode = "others"
    /**
     * While false, each text change posts its own delayed breakup request.
     */
    var searchThreadAvailability = false

    /**
     * Joins the parts into one string, giving part i the font resource fonts[i]; for example ["Pay
     * ", "₹100"] with two fonts gives "Pay ₹100" with each piece in its own typeface. The require
     * fails fast with IllegalArgumentException when the lists differ in length, before
     * fonts[index] is read.
     */
    private fun createSpannableStringWithFonts(context: Context,
                                               textParts: List<String>,
                                               fonts: List<Int>): SpannableString {
        val spannableStringBuilder = SpannableStringBuilder()
        require(textParts.size == fonts.size) { "Text parts and font list must have the same size" }

        for (index in textParts.indices) {
            val part = textParts[index]
            val typeface = ResourcesCompat.getFont(context, fonts[index])
            val spannableString = SpannableString(part).apply {
                setSpan(StyleSpan(Typeface.NORMAL), 0, part.length, 0)
                setSpan(CustomTypefaceSpan(typeface), 0, part.length, 0)
            }
            spannableStringBuilder.append(spannableString)
        }

        return SpannableString(spannableStringBuilder)
    }

    /**
     * Drops the applied code and both bonuses and shows the offer list and promo field again. It
     * does not reset the coupon percentages or bounds and requests no new breakup, so callers that
     * need fresh totals request one themselves, as the remove-offer click does.
     */
    private fun emptyPromoCode() = with(binding) {
        appliedPromoCode = ""
        rvBonusOffers.visibility = View.VISIBLE
        etPromo.visibility = View.VISIBLE
        rlPromoApplied.visibility = View.GONE
        llOffersLayout.visibility = View.VISIBLE
        rlPromoApplied.visibility = View.GONE
        benefitAmount = 0.0
        pendingBonusAmount = 0.0
    }

    /**
     * Wires the clicks once, from onCreate. The preset chips only set etAddMoney's text, so those
     * amounts go through the same watcher checks as typed ones.
     */
    private fun listeners() = with(binding) {
        btnApply.setOnClickListener(this@NewAddBalanceActivity)
        tvRemoveOffer.setOnClickListener(this@NewAddBalanceActivity)
        btnPayNow.onOneClick { payFeature() }
        tv100.onOneClick { etAddMoney.setText("100") }
        tv200.onOneClick { etAddMoney.setText("200") }
        tv500.onOneClick { etAddMoney.setText("500") }
        tv1000.onOneClick { etAddMoney.setText("1000") }
        toolbar.findViewById<TextView>(R.id.tv_tournysTitle).text = "Wallet"
        val rlBack = toolbar.findViewById<AppCompatImageView>(R.id.iv_backTournys)
        rlBack.onOneClick { onBackPressed() }
        // A negative request code means no result is delivered back from WalletHistoryActivity.
        transactionHistory.onOneClick {
            if (WalletHistoryActivity::class.java.simpleName != "MultiTableGameActivity"
                || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                log("\$\$\$ launchActivity", WalletHistoryActivity::class.simpleName)
                val intent = Intent(this@NewAddBalanceActivity, WalletHistoryActivity::class.java)
                startActivityForResult(intent, -1, null)
            }
        }
        // The handler returns false, leaving the touch unconsumed, so root's click below still
        // runs and hides the tooltip after the keyboard is hidden.
        root.setOnTouchListener { view, motionEvent ->
            handleHideKeyboardOnTouch(view, motionEvent)
        }
        root.onOneClick { totalTooltip.visibility = View.GONE }
        infoGst.onOneClick {
            showToolTip(infoGst, this@NewAddBalanceActivity,
                "Effective 1st Oct, 2023, 28% Gst is \nbeing charged by Government on \nyour deposits.")
        }
    }

    /**
     * Hides the keyboard on finger-down only, not on move or up events.
     */
    private fun handleHideKeyboardOnTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            hideKeyboard(this)
        }
        return false
    }

    /**
     * Registers the screen's observers and sends one GST-info request for packageId with type
     * DEPOSIT; on failure the description is toasted and the default fractions stay.
     */
    private fun observer() = with(binding) {
        walletViewModel.walletDetailsResponse.observe(this@NewAddBalanceActivity) {
            handleWalletDetails(it)
        }
        walletViewModel.getGstInfo(packageId, "DEPOSIT") {
            if (!it.success) showToast(this@NewAddBalanceActivity, it.description)
            else {
                gstPercentage = (it.info.gst_percentage / 100)
                isExclusive = it.info.is_exclusive
                splDiscountPercentage = (it.info.special_discount_percentage / 100.0)
            }
        }
        paymentViewModel.createPaymentResponse.observe(this@NewAddBalanceActivity) {
            handleCreatePaymentResponse(it)
        }
        offersViewModel.applyPromoResponse.observe(this@NewAddBalanceActivity) {
            handleApplyPromoResponse(it)
        }
        paymentViewModel.paymentCompletedStatus.observe(this@NewAddBalanceActivity) {
            handlePaymentStatus(it)
        }
        offersViewModel.offersResponse.observe(this@NewAddBalanceActivity) {
            handleBonusOffers(it)
        }
        walletViewModel.getGSTBreakInfo.observe(this@NewAddBalanceActivity) {
            it?.let { info -> handleGstBreakUp(info) }
        }
    }

    /**
     * Keeps only codes whose category list contains the user's category, then lists the active
     * ones. couponsCount counts the category matches before the is_active filter; with no match
     * the list is hidden, and a failed response changes nothing.
     */
    private fun handleBonusOffers(response: BonusOffersResponse) = with(binding) {
        if (response.success) {
            rvBonusOffers.adapter = adapter
            val listFiltered =
                response.info?.bonusCodes?.filter {
                    it.category.contains(profileViewModel.userProfileInfo.value?.category)
                }
            listFiltered?.let {
                couponsCount = it.size
            }
            if (listFiltered.isNullOrEmpty())
            {
                rvBonusOffers.visibility = View.GONE
            }
            else {
                adapter.submitList(listFiltered?.filter {
                    it.is_active
                })
                adapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * walletAmount takes usableToBuyPackage only on success and 0 otherwise; the total balance
     * text is set from the response either way.
     */
    private fun handleWalletDetails(it: WalletDetailsResponse) = with(binding) {
        if (it.success) walletAmount = it.info.usableToBuyPackage
        else walletAmount = 0.0
        totalBalance.text = "\u20B9" + it.info.total.toDecimalFormat()
    }

    /**
     * A rejected code shows the invalid notice, clears the field and restores the offers UI; an
     * accepted one goes through setPromoCode, which still checks the entered amount against the
     * code's range.
     */
    private fun handleApplyPromoResponse(it: ApplyPromoCodeResponse) = with(binding) {
        if (it.success) setPromoCode(it.info)
        else {
            tvInvalidPromo.visibility = View.VISIBLE
            etPromo.text = null
            rvBonusOffers.visibility = View.VISIBLE
            emptyPromoCode()
        }
    }

    /**
     * Draws the breakup from the server answer plus the local bonus fields as they stand when it
     * runs. When gst equals gst_discount the whole GST is waived: the GST is struck through and
     * the off label shown; otherwise the strike flag is cleared with and inv(), and the discount
     * row is shown unless the discount is 0.
     */
    private fun handleGstBreakUp(it: GSTBreakUpInfo) {
        binding.apply {
            text1Amount.text = "${'\u20B9'}" + it.payable_amount.convertTorounded()
            if (it.gst == it.gst_discount) {
                text2Amount.paintFlags = text2Amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text2Amount.text = "${'\u20B9'}" + it.gst.convertTorounded()
                tvOffText.visibility = View.VISIBLE
                text3.visibility = View.GONE
                text3Amount.visibility = View.GONE
            }
            else {
                text2Amount.paintFlags = text2Amount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                text2Amount.text = "${'\u20B9'}" + it.gst.convertTorounded()
                text3Amount.text = "${'\u20B9'}" + it.gst_discount.convertTorounded()
                tvOffText.visibility = View.GONE
                text3.visibility = View.VISIBLE
                if (it.gst_discount == 0.0) {
                    text3Amount.visibility = View.GONE
                    text3.visibility = View.GONE
                }
            }
            tvInstantBonusValue.text = "${'\u20B9'}" + benefitAmount.convertTorounded()
            tvPendingBonusValue.text = "${'\u20B9'}" + pendingBonusAmount.convertTorounded()
            // Example: wallet_amount 390.62 with benefitAmount 30 and pendingBonusAmount 100 shows
            // the rounded form of 520.62 and stores 520.62 in payCalledForAmount for the success
            // popup.
            text5Amount.text =
                "${'\u20B9'}" + (it.wallet_amount + benefitAmount + pendingBonusAmount).convertTorounded()
            payCalledForAmount = it.wallet_amount + benefitAmount + pendingBonusAmount
            // Each bonus row is hidden when its value is exactly 0.0; the coupon-benefit header
            // and its divider are hidden only when both are 0.
            if (benefitAmount == 0.0)
            {
                tvInstantBonusValue.visibility = View.GONE
                tvInstantBonus.visibility = View.GONE
            }
            else
            {
                tvInstantBonusValue.visibility = View.VISIBLE
                tvInstantBonus.visibility = View.VISIBLE
            }
            if (pendingBonusAmount == 0.0)
            {
                tvPendingBonusValue.visibility = View.GONE
                tvPendingBonus.visibility = View.GONE
            }
            else
            {
                tvPendingBonusValue.visibility = View.VISIBLE
                tvPendingBonus.visibility = View.VISIBLE
            }
            if(benefitAmount == 0.0 && pendingBonusAmount == 0.0)
            {
                tvCouponBenefitText.visibility = View.GONE
                view8.visibility = View.GONE
            }
            else
            {
                tvCouponBenefitText.visibility = View.VISIBLE
                view8.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On success the checkout screen is started with REQUESTCODE_PAYMENT; on failure the
     * description is shown and the spinner hidden. The flag is cleared in both cases.
     */
    private fun handleCreatePaymentResponse(it: CreatePaymentResponse) {
        if (payCalledForPayment) {
            if (it.success) {
                if (CashFreePaymentPortrait::class.java.simpleName != "MultiTableGameActivity"
                    || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                    log("\$\$\$ launchActivity", CashFreePaymentPortrait::class.simpleName)
                    val intent = Intent(this, CashFreePaymentPortrait::class.java)
                    startActivityForResult(intent, REQUESTCODE_PAYMENT, null)
                }
            } else {
                showSnack(it.description)
                binding.progressBar.visibility = View.GONE
            }
            payCalledForPayment = false
        }
    }

    /**
     * Hides the spinner and shows the result popup once per setting of payCalledForPopUp.
     */
    private fun handlePaymentStatus(it: Boolean) {
        if (payCalledForPopUp) {
            binding.progressBar.visibility = View.GONE
            setPaymentStatusPopUp(it)
            payCalledForPopUp = false
        }
    }

    /**
     * Applies every code whose bonus_code equals the name and keeps the typed amount, so with
     * duplicates the last match wins; setPromoCode can still reject it when the amount is outside
     * that code's range.
     */
    private fun selectMatchingBonusCode(bonusCode: String, offersResponse: BonusOffersResponse?) = with(binding) {
        offersResponse?.info?.bonusCodes
            ?.forEach { bonusCodes ->
                if (bonusCode == bonusCodes.bonus_code)
                {
                    setPromoCode(bonusCodes)
                }
            }
    }

    /**
     * Unlike selectMatchingBonusCode it first sets the amount to the code's min_deposit_amount.
     * The text must be set before setPromoCode, which reads the amount from etAddMoney; setting it
     * also runs the watcher registered in setData.
     */
    private fun applyMatchingBonusCode(bonusCode: String, offersResponse: BonusOffersResponse?) = with(binding) {
        offersResponse?.info?.bonusCodes
            ?.forEach { bonusCodes ->
                if (bonusCode == bonusCodes.bonus_code)
                {
                    etAddMoney.setText(bonusCodes.min_deposit_amount.convertTorounded())
                    setPromoCode(bonusCodes)
                }
            }
    }
    /** The amount typed settled (debounced): asks for the GST breakup of [value]. */
    private fun startSearch(activity: NewAddBalanceActivity, value: Double) {
        activity.walletViewModel.getGSTBreakUp(value)
    }

    /**
     * Starts the payment popup from inside the callback of the ADD_MONEY fraud check, which itself
     * runs inside the play-permission check's callback.
     */
    private fun payFeature() {
        checkUserAllowToPlay(false, true) {
            checkFraudStatus("ADD_MONEY") { PaymentPopUpAction(this).invoke() }
        }
    }

    /**
     * The same chain, ending in DecentroPopUpAction.
     */
    private fun payFeatureWithDecentro() {
        checkUserAllowToPlay(false, true) {
            checkFraudStatus("ADD_MONEY"){
                DecentroPopUpAction(this).invoke()
            }
        }
    }
    
    /**
     * Refreshes profile and wallet, then shows a new dialog; amount defaults to
     * payCalledForAmount, the total from the last breakup. On success, closing the dialog by any
     * route (cancel also dismisses) refreshes again and leaves the screen through onBackPressed;
     * on failure the retry button only closes the dialog.
     */
    private fun setPaymentStatusPopUp(status: Boolean, amount: Double = payCalledForAmount) = with(binding) {
        binding.progressBar.visibility = View.GONE
        profileViewModel.getUserProfileDetailsInfo(false)
        walletVM.getWalletDetailsByToken(true)
        val dialog = Dialog(this@NewAddBalanceActivity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val dialogBinding = PaymentStatusPopupRewamp2Binding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.paymentPopupClose.setOnClickListener {
            dialog.cancel()
        }
        if (status) {
            dialogBinding.paymentStatusPaymentAmount.visibility = View.VISIBLE
            dialogBinding.paymentStatusPaymentAmount.text = "\u20B9 ${amount.convertTorounded()}"
            dialogBinding.paymentStatusImage.loadImage(R.drawable.radio_btn_yellow_rewamp_2)
            dialogBinding.paymentPopupButton.visibility = View.GONE
            dialogBinding.paymentStatusText.text = "has been added\nSuccessfully!"
            dialog.setOnDismissListener {
                walletVM.getWalletDetailsByToken(true)
                profileViewModel.getUserProfileDetailsInfo(false)
                onBackPressed()
            }
        } else {
            dialogBinding.paymentStatusPaymentAmount.visibility = View.GONE
            dialogBinding.paymentStatusImage.loadImage(R.drawable.ic_payment_failed)
            dialogBinding.paymentStatusText.text = "Your Payment\nhas been Failed!"
            dialogBinding.paymentPopupButton.visibility = View.VISIBLE
            dialogBinding.paymentPopupButton.setOnClickListener {
                dialog.cancel()
            }
        }
        dialog.show()
    }

    /**
     * Applies a code to the amount now in etAddMoney using only its first bonus_details entry,
     * with percentages divided by 100; the range check is inclusive. Example: usable 10% capped at
     * 30 and issued 20% capped at 200 on ₹500 give 50, so benefit is the cap 30, and 100, so
     * pending is 100.
     */
    fun setPromoCode(model: BonusCodes) = with(binding) {
        couponMinAmount = model.bonus_details[0].min_amout.toDouble()
        couponMaxAmount = model.bonus_details[0].max_amount.toDouble()
        couponPercent = model.bonus_details[0].usable_bonus_perncetage / 100
        couponPendingPercent = model.bonus_details[0].issued_bonus_percentage / 100
        couponMaxBenefit = model.bonus_details[0].max_usable_bonus
        couponPendingMaxBenefit = model.bonus_details[0].max_issued_bonus
        currentMoney = etAddMoney.text.toString().toDoubleOrNull() ?: 0.0
        if (currentMoney < couponMinAmount || currentMoney > couponMaxAmount) {
            emptyPromoCode()
            showToast(this@NewAddBalanceActivity, "Promocode can only be applied on range \u20B9$couponMinAmount and \u20B9$couponMaxAmount")
        }
        else {
            appliedPromoCode = model.bonus_config_id
            // The breakup is requested here; handleGstBreakUp reads the bonus fields when its
            // answer arrives.
            walletViewModel.getGSTBreakUp(currentMoney)
            if (couponPercent != 0.0) {
                // The comparison is strict, so a share equal to the cap also yields the cap.
                if (currentMoney * couponPercent < couponMaxBenefit)
                    benefitAmount = currentMoney * couponPercent
                else benefitAmount = couponMaxBenefit
            }
            if (couponPendingPercent != 0.0) {
                if (currentMoney * couponPendingPercent < couponPendingMaxBenefit)
                    pendingBonusAmount = currentMoney * couponPendingPercent
                else pendingBonusAmount = couponPendingMaxBenefit
            }
            rvBonusOffers.visibility = View.GONE
            rlPromoApplied.visibility = View.VISIBLE
            etPromo.visibility = View.GONE
            llOffersLayout.visibility = View.GONE
            rlPromoApplied.visibility = View.VISIBLE
            tvBonusCode.text = HtmlCompat.fromHtml("\'${model.bonus_code}\' applied", HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvBonusDesc.text =
                if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") model.hin_bonus_description1 else model.bonus_description1
        }
    }

    /**
     * The watcher hides this again at the start of the next change.
     */
    fun showAmountError(errorMessage: String) = with(binding) {
        amountErrorView.visibility = View.VISIBLE
        amountErrorView.text = errorMessage
    }

    /**
     * Fills the shared dialog from onCreate with the given texts. The pay button starts
     * SubscriptionBillingActivity with request code -1, so no result comes back, and closes the
     * dialog; the underlined skip link closes it and then calls onNegClick.
     */
    private fun showPopUpForGold(spanText: SpannableString, btnText: String, skipText: String, detail: SubscriptionPackageDetail?, onNegClick: () -> Unit = {}) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogBinding = SubscriptionExpirePopupBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvDesc.text = spanText
        dialogBinding.btnPay.text = btnText
        // Html.fromHtml with a flags argument exists from API 24 (N); older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialogBinding.continueBtn.text = Html.fromHtml("<u>$skipText</u>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            dialogBinding.continueBtn.text = Html.fromHtml("<u>$skipText</u>")
        }
        dialogBinding.btnPay.onOneClick {
            if (SubscriptionBillingActivity::class.java.simpleName != "MultiTableGameActivity"
                || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                log("\$\$\$ launchActivity", SubscriptionBillingActivity::class.simpleName)
                val intent = Intent(this@NewAddBalanceActivity, SubscriptionBillingActivity::class.java)
                startActivityForResult(intent, -1, null)
            }
            dialog.dismiss()
        }
        dialogBinding.continueBtn.onOneClick {
            dialog.dismiss()
            onNegClick()
        }
        dialog.show()
    }

    /**
     * Registered as a property, so it exists before the activity starts, as
     * registerForActivityResult requires. Every result hides the spinner, and orderId is replaced
     * only when the result carries data.
     */
    val startForResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        binding.progressBar.visibility = View.GONE
        if (result.data != null) {
            orderId = result.data?.getStringExtra("orderId").toString()
        }
        // OK asks for the payment status. CANCELED reports USER_CANCELED. Any other result code
        // sends nothing.
        // The status the server answers is shown through paymentCompletedStatus
        // (AddBalancePaymentOkStatusCallback, AddBalancePaymentCanceledStatusCallback).
        if (result.resultCode == RESULT_OK)
        {
            paymentViewModel.paymentstatus(orderId) {
                if (!it.success) showSnack(it.description)
                AddBalancePaymentOkStatusCallback(this).invoke(it)
            }
        }
        else if (result.resultCode == RESULT_CANCELED)
        {
            paymentViewModel.paymentstatus(orderId, "USER_CANCELED") {
                if (!it.success) showSnack(it.description)
                AddBalancePaymentCanceledStatusCallback(this).invoke(it)
            }
        }
    }

    /**
     * Setting "0" after super runs the watcher with an amount below minimumAmount, which zeroes
     * both bonuses and disables the pay button before finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.etAddMoney.setText("0")
        finish()
    }

    /**
     * Any handled click first hides the invalid-code notice. A non-empty code is uppercased with
     * Locale.ROOT so the text sent does not depend on the device language.
     */
    override fun onClick(v: View?) {
        with(binding) {
            tvInvalidPromo.visibility = View.GONE
            when (v) {
                btnApply -> {
                    if (etPromo.text.toString().isNotEmpty()) offersViewModel.applyPromoCode(etPromo.text.toString()
                        .uppercase(Locale.ROOT))
                }
                tvRemoveOffer -> {
                    benefitAmount = 0.0
                    pendingBonusAmount = 0.0
                    // Recomputes the breakup for the amount currently entered,
                    // with both bonuses already zeroed.
                    walletViewModel.getGSTBreakUp(amountInView)
                    emptyPromoCode() }
                else -> {}
            }
        }
    }


    /**
     * binding and dialog must exist before anything below uses them. The limits are settled first,
     * so limitsTxt and the AMOUNT_TO_ADD clamp both see the final minimum.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityNewAddBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialog = Dialog(this@NewAddBalanceActivity)

        // For category C1 the minimum becomes fbMinAmount when the stored branch source is
        // a_facebook and 100 otherwise; other categories, or a profile not yet loaded, keep the
        // preference value.
        if (profileViewModel.userProfileInfo.value?.category == "C1")
        {
            if (MyApplication.sharedPreferencesDontClear.getString("SOURCE_FROM_BRANCH", null)
                    ?.let { gson.fromJson<String>(it, object : TypeToken<String>() {}.type) } == "a_facebook")
            {
                minimumAmount = fbMinAmount
            }
            else
            {
                minimumAmount = 100
            }
        }
        binding.limitsTxt.text ="(Min. ₹" + minimumAmount + " - Max. ₹" + maximumAmount.toDecimalFormat() + ')'
        // Three entry modes: an amount, with an optional code picked without changing it; a code
        // alone, with the amount taken from the code; or neither, where the pay area starts hidden
        // and the button disabled.
        if (intent.hasExtra("AMOUNT_TO_ADD")) {
            offersViewModel.getUserOffers()
            intent?.getStringExtra("COUPON_NAME")?.let { name ->
                offersViewModel.offersResponse.observe(this) { selectMatchingBonusCode(name, it) }
            }
            intent?.getStringExtra("AMOUNT_TO_ADD")?.let {
                // Amounts at or below the minimum are raised to it: "50" with minimum 100 gives
                // 100, "150" stays 150. The watcher is not attached yet, so amountInView and the
                // breakup request are set here directly.
                val amount = if(it.toDouble() > minimumAmount) it.toDouble() else minimumAmount.toDouble()
                binding.etAddMoney.setText(amount.toDecimalFormat())
                amountInView = amount
                walletViewModel.getGSTBreakUp(amountInView)
            }
        }
        else if (intent.hasExtra("COUPON_NAME"))
            {
                intent?.getStringExtra("COUPON_NAME")?.let { name ->
                    offersViewModel.getUserOffers()
                    offersViewModel.offersResponse.observe(this) { applyMatchingBonusCode(name, it) }
                }
            }
        else
        {
            binding.constraintAmountToBePaidWithWallet.visibility = View.GONE
            binding.btnPayNow.setBackgroundResource(R.drawable.button_disabled)
        }
        if(retrieveString("USER_CATEGORY") == "NEWUSER")
        {
            // Records a first-visit event for users stored with category NEWUSER.
            BranchHelper().addEvent(Constants.CommonEvents.JAX_FTD_VISIT)
        }
        // setData() runs last, so the watcher it attaches sees only edits made after onCreate's
        // own setText.
        observer()
        listeners()
        setData()
    }

    /**
     * Attaches the amount watcher and the lone-character cleaner, then requests the user's offers.
     * onCreate may already have requested them once, and each response reaches every registered
     * offersResponse observer.
     */
    fun setData() {
        binding.progressBar.visibility = View.GONE
        binding.etAddMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text counts as 0, and text that does not parse falls back to 0.0.
                val value = (if (s.isNullOrEmpty()) "0" else s).toString().toDoubleOrNull() ?: 0.0
                binding.amountErrorView.visibility = View.GONE
                amountInView = value
                // Stays 0 until the breakup requested below for this value comes back.
                payCalledForAmount = 0.0
                // Example with limits 25 and 10000: 20 disables the button, hides the pay area and
                // shows "Enter amount: ₹25 to ₹10000"; 500 enables it and labels it "Pay Now ₹"
                // with the rounded 500.
                if (value < minimumAmount || value > maximumAmount)
                {
                    binding.btnPayNow.setBackgroundResource(R.drawable.button_disabled)
                    binding.constraintAmountToBePaidWithWallet.visibility = View.GONE
                    binding.btnPayNow.text = "Pay Now"
                    benefitAmount = 0.0
                    pendingBonusAmount = 0.0
                    showAmountError("Enter amount: ₹$minimumAmount to ₹$maximumAmount")
                }
                else
                {
                    binding.amountErrorView.visibility = View.GONE
                    binding.btnPayNow.setBackgroundResource(R.drawable.button_background)
                    binding.btnPayNow.text = "Pay Now ₹" + value.convertTorounded()
                    binding.constraintAmountToBePaidWithWallet.visibility = View.VISIBLE

                }
                // Before any code is applied both bounds are 0, so every positive amount lands
                // here; later, an amount outside the last code's range drops that code.
                if (value < couponMinAmount || value > couponMaxAmount) {
                    emptyPromoCode()
                }
                else
                {
                    // Bonuses are recomputed only while a code is applied: with 10% capped at 30,
                    // 200 gives 20 and 400 gives the cap 30.
                    if (appliedPromoCode.isNotEmpty()) {
                        if (couponPercent != 0.0) {
                            if (value * couponPercent < couponMaxBenefit) benefitAmount = value * couponPercent else benefitAmount = couponMaxBenefit
                            if (!(value in couponMinAmount..couponMaxAmount)) {
                                emptyPromoCode()
                                showToast(this@NewAddBalanceActivity, "PromoCode can only be applied on range \u20B9$couponMinAmount and \u20B9$couponMaxAmount")
                            }
                        }
                        if (couponPendingPercent != 0.0) {
                            if (value * couponPendingPercent < couponPendingMaxBenefit) pendingBonusAmount = value * couponPendingPercent else pendingBonusAmount = couponPendingMaxBenefit
                        }
                    }
                }

                // Each change posts its own request 400 ms later carrying the value it saw;
                // earlier posts are not removed.
                if (!searchThreadAvailability) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        startSearch(this@NewAddBalanceActivity, value)
                    }, (timeDelay * 1000).toLong())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etAddMoney.afterTextChanged { text ->
            // A lone leading "0" or "." is cleared
            if (text.length == 1) {
                if (text.contains("0") || text.contains(".")) binding.etAddMoney.text =
                    Editable.Factory.getInstance().newEditable("")
            }
        }

        offersViewModel.getUserOffers()
    }
}
