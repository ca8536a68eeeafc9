/*
 * Runs a deposit bottom sheet: the user types or picks an amount, may have an offer applied, and
 * starts a payment whose token reply opens the payment screen. Offers arrive either automatically
 * from the user's first valid code through OffersViewModel or from the coupon screen's result.
 * Both paths go through callApplyPromo, which stores the offer in the mutable fields, and
 * applyPromoCode, which updates the offer views and has setAppliedPromo write the reward text. The
 * add-money button checks the banned-state flag and the minimum amount before getPaymentToken asks
 * PaymentViewModel for a token. A payment result clears the offer, and a successful wallet
 * response with changed deposits closes the sheet.
 */
package com.quareren.rummy.ui.wallet.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.CreationExtras

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseBottomSheetFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.doneAccept0atStart
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.showBannedStatesBottomSheet
import com.quareren.rummy.extensions.showMinimumAmountPopup
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.payment.view.CashFreePaymentPortrait
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.Constants

import java.io.Serializable

import kotlin.math.roundToInt

class WalletBottomFragment : BaseBottomSheetFragment() {

    private val viewModel by store<WalletViewModel>()

    private val paymentViewModel by viewModel<PaymentViewModel>()

    private val offersViewModel by viewModel<OffersViewModel>()

    /**
     * Passed as the request codes when starting the coupon and payment screens; onActivityResult
     * compares the returned result code against them.
     */
    private val REQUESTCODE_PROMO = 101
    private val REQUESTCODE_PAYMENT = 2
    /**
     * Offer state shared by several methods: callApplyPromo writes it, the amount listener and
     * getPaymentToken read it, and clearAppliedPromoCode resets part of it. An empty
     * bonus_config_id means no offer is applied.
     */
    var bonus_config_id: String = ""
    var coupon_code: String = ""
    var is_purchase: Boolean = false
    var bonus_percentage: Double = 0.0
    var max_cashback: Double = 0.0
    /**
     * Starts at 10.0, the same floor the add-money click enforces, and clearAppliedPromoCode
     * restores it. While it stays 10.0 the minimum-amount popup cannot appear, because no whole
     * amount is both at least 10 and below 10.
     */
    var min_deposit_amount: Double = 10.0              //initial minimum deposit required
    var amount_type: String = ""
    var sub_bonus_type: String = ""
    var userWinningsAmt: String = ""
    var winningAmt: Double = 0.0
    var tickets: Int = 0
    /**
     * Read straight from the fields by setAppliedPromo, which takes no parameters for them: the
     * share of the amount given as usable cash, and its cap.
     */
    var usable_bonus_percentage: Double = 0.0
    var max_usable_bonus: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onViewCreated.
        setStyle(STYLE_NORMAL, R.style.Theme_Transparent)

    }

    /**
     * Inflated with a null parent and not attached, so no container supplies layout parameters for
     * the root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_small_wallet, null, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.cross).onOneClick {
            this.dismiss()
        }

        // Answers getPaymentToken. On success the returned info goes to the payment screen as a
        // Serializable extra, together with the amount exactly as typed and the coupon code. On
        // failure the response description is shown.
        paymentViewModel.createPaymentResponse.observe(viewLifecycleOwner) {
            if (it.success) {
                val hostActivity = activity
                // A host activity is required to build the Intent; the rest of the condition
                // compares the launched class's simple name and the current activity with the
                // multi-table game screen.
                if (hostActivity != null && (CashFreePaymentPortrait::class.java.simpleName != "MultiTableGameActivity"
                            || currentActivity == null
                            || currentActivity !is MultiTableGameActivity)
                ) {
                    log("\$\$\$ launchActivity", CashFreePaymentPortrait::class.simpleName)
                    val intent = Intent(hostActivity, CashFreePaymentPortrait::class.java)
                    intent.apply {
                        putExtra("TOKEN_DATA", it.info as Serializable)
                        putExtra(
                            "AMOUNT",
                            requireView().findViewById<EditText>(R.id.et_addMoney).text.toString()
                        )
                        putExtra("CouponCode", coupon_code)
                    }
                    // Started from the fragment, so the result returns to this fragment's
                    // onActivityResult.
                    startActivityForResult(intent, REQUESTCODE_PAYMENT, null)
                }
            } else {
                showSnack(it.description)
            }
        }

        //Dismiss the wallet bottomsheet once the deposits amount changes
        val currentDeposit=viewModel.walletDetailsResponse.value?.info?.deposits?:0.0
        // currentDeposit is read before observing because LiveData hands a new observer any value
        // it already holds. That first delivery matches and does nothing, so only a later
        // successful response with a different total (for example 0.0 then 500.0) marks the cached
        // profile as a paid user and closes the sheet through timeOut(200).
        viewModel.walletDetailsResponse.observe(viewLifecycleOwner){
            if(it.success && it.info.deposits!=currentDeposit)
            {
                profileViewModel.userProfileInfo.value?.user_category="PAIDUSER"
                timeOut(200){
                    this@WalletBottomFragment.dismiss()

                }
            }
        }

        requireView().findViewById<EditText>(R.id.et_addMoney).apply {
            doneAccept0atStart()

            // Every edit re-prices the applied offer. Passing true keeps applyPromoCode from
            // resetting the text to the offer minimum, which would replace what the user typed and
            // fire this listener again. With no offer or an empty field nothing is recalculated.
            afterTextChanged {
                if (bonus_config_id.isNotEmpty() && it.isNotEmpty()) {
                    applyPromoCode(
                        coupon_code,
                        bonus_config_id,
                        bonus_percentage,
                        min_deposit_amount,
                        max_cashback,
                        sub_bonus_type,
                        amount_type,
                        tickets,
                        true
                    )
                }
            }
        }

        // The preset buttons only set the text, so the listener above re-prices any applied offer
        // for the new amount.
        requireView().findViewById<Button>(R.id.btn_amount1).onOneClick {
            requireView().findViewById<EditText>(R.id.et_addMoney).setText("1000")
        }

        requireView().findViewById<Button>(R.id.btn_amount2).onOneClick {
            requireView().findViewById<EditText>(R.id.et_addMoney).setText("2000")
        }

        requireView().findViewById<Button>(R.id.btn_amount3).onOneClick {
            requireView().findViewById<EditText>(R.id.et_addMoney).setText("5000")
        }

        // Opens the coupon screen; a chosen offer comes back through onActivityResult with
        // REQUESTCODE_PROMO.
        requireView().findViewById<TextView>(R.id.tv_applyPromoCode).onOneClick {
            val hostActivity = activity
            if (hostActivity != null && (CouponsActivty::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity)
            ) {
                log("\$\$\$ launchActivity", CouponsActivty::class.simpleName)
                val intent = Intent(hostActivity, CouponsActivty::class.java)
                startActivityForResult(intent, REQUESTCODE_PROMO, null)
            }
        }

        // Drops the applied offer, so later payments are requested without a bonus_config_id.
        requireView().findViewById<TextView>(R.id.tv_removeOffer).onOneClick {
            clearAppliedPromoCode()
        }

        // Applies the user's first valid code automatically when the sheet opens; the outcome
        // arrives through applyPromoResponse below.
        offersViewModel.getUserOffers(false) {
            if (it.success) {
                if (it.info!!.validCodes!!.isNotEmpty()) {
                    offersViewModel.applyPromoCode(it.info.validCodes!![0].bonus_code)
                }
            }
        }

        // A successful apply resets the offer UI and fields before callApplyPromo reads the
        // applied offer from an Intent carrying its fields under the extras' names.
        offersViewModel.applyPromoResponse.observe(viewLifecycleOwner) {
            if (it.success) {
                min_deposit_amount = it.info.min_deposit_amount
                // Only these five extras are set. callApplyPromo therefore reads 0.0 for
                // bonus_percentage, max_cashback, usable_bonus_percentage and max_usable_bonus,
                // which makes the computed cash bonus and usable cash zero.
                val intent = Intent()
                    .putExtra("coupon_code", it.info.bonus_code)
                    .putExtra("bonus_config_id", it.info.bonus_config_id)
                    .putExtra("is_purchase", it.info.is_purchase)
                    .putExtra("min_deposit_amount", it.info.min_deposit_amount)
                    .putExtra("tickets", it.info.tickets)
                clearAppliedPromoCode()
                callApplyPromo(intent)
            } else {
                showSnack(it.description)
            }
        }

        requireView().findViewById<Button>(R.id.btn_addMoney).onOneClick(3000) {

            // The banned-state check comes first, so a non-staff user with the flag set sees that
            // sheet whatever amount is entered.
            if(!profileViewModel.isStaff && retrievePermanentBoolean("BANNED_STATE", false)) {
                // this will run if user is not staff and BANNED_STATE is true
                context?.showBannedStatesBottomSheet()
            }else{
                val amount = requireView().findViewById<EditText>(R.id.et_addMoney).text.toString()

                if (requireView().findViewById<EditText>(R.id.et_addMoney).text.toString().isNotEmpty()) {
                    if (amount.toInt() < 10) {
                        showToast(getString(R.string.minimum_deposit_eoor_msg))
                    } else {
                        // Both values are truncated to whole numbers, so an offer minimum of 499.9
                        // is treated as 499.
                        val configMinAmount = min_deposit_amount.toInt()
                        val enteredAmount = amount.toInt()

                        //Logic to handle min deposit
                        if (enteredAmount >= 10 && enteredAmount < configMinAmount) {
                            context?.showMinimumAmountPopup(amount, min_deposit_amount) {
                                clearAppliedPromoCode()
                                getPaymentToken()
                            }
                        } else {
                            getPaymentToken()
                        }
                    }

                }
            }
        }

    }

    /**
     * Returns an empty CreationExtras, so ViewModels built through the default factory receive no
     * extras from this fragment.
     */
    override fun getDefaultViewModelCreationExtras() = CreationExtras.Empty

    @SuppressLint("SetTextI18n")
    private fun applyPromoCode(
        coupon_code: String,
        bonus_config_id: String,
        bonus_percentage: Double,
        min_deposit_amount: Double,
        max_cashback: Double,
        sub_bonus_type: String,
        amount_type: String,
        tickets: Int,
        isAmountChanging: Boolean = false
    ) {
        if (bonus_config_id.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll_offerApplied).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the apply link's space, so the row layout does not
            // shift while the offer row is shown.
            requireView().findViewById<TextView>(R.id.tv_applyPromoCode).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tv_successCode).text = coupon_code
            if (!isAmountChanging) {
                requireView().findViewById<EditText>(R.id.et_addMoney)
                    .setText(min_deposit_amount.toInt().toString())

            }
            setAppliedPromo(
                bonus_percentage,
                min_deposit_amount,
                max_cashback,
                sub_bonus_type,
                amount_type,
                tickets
            )

        }
    }

    /**
     * Sends the amount text as typed, plus the offer id or null when no offer is applied. The
     * reply arrives through createPaymentResponse in onViewCreated.
     */
    fun getPaymentToken() {
        if (bonus_config_id == "") {
            paymentViewModel.createPayment(requireView().findViewById<EditText>(R.id.et_addMoney).text.toString(), null)
        } else {
            paymentViewModel.createPayment(
                requireView().findViewById<EditText>(R.id.et_addMoney).text.toString(),
                bonus_config_id
            )
        }
    }

    /**
     * Reads the offer values from the extras into the fields, then shows the offer. Missing
     * Boolean, Double and Int extras read as false, 0.0 and 0, so a result without max_cashback
     * caps the cash bonus at 0.
     */
    fun callApplyPromo(intent: Intent) {
        coupon_code = intent.getStringExtras("coupon_code")
        bonus_config_id = intent.getStringExtras("bonus_config_id")
        is_purchase = intent.getBooleanExtra("is_purchase", false)
        bonus_percentage = intent.getDoubleExtra("bonus_percentage", 0.0)
        min_deposit_amount = intent.getDoubleExtra("min_deposit_amount", 0.0)
        max_cashback = intent.getDoubleExtra("max_cashback", 0.0)
        sub_bonus_type = intent.getStringExtras("sub_bonus_type")
        amount_type = intent.getStringExtras("amount_type")
        tickets = intent.getIntExtra("tickets", 0)
        usable_bonus_percentage = intent.getDoubleExtra("usable_bonus_percentage", 0.0)
        max_usable_bonus = intent.getDoubleExtra("max_usable_bonus", 0.0)



        applyPromoCode(
            coupon_code,
            bonus_config_id,
            bonus_percentage,
            min_deposit_amount,
            max_cashback,
            sub_bonus_type,
            amount_type,
            tickets
        )
    }

    /**
     * Restores the no-offer state: hides the offer row and description and shows the apply link.
     * It also empties bonus_config_id so the amount listener and getPaymentToken stop using the
     * offer, and resets the minimum to the 10.0 floor. coupon_code and the bonus values keep their
     * old contents until the next callApplyPromo overwrites them.
     */
    fun clearAppliedPromoCode() {
        requireView().findViewById<LinearLayout>(R.id.ll_offerApplied).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.tv_applyPromoCode).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).visibility = View.GONE
        if (requireView().findViewById<EditText>(R.id.et_addMoney).text.toString().isEmpty()) {
            requireView().findViewById<EditText>(R.id.et_addMoney).text.clear()
        }

        bonus_config_id = ""
        is_purchase = false
        min_deposit_amount = 10.0
        requireView().findViewById<Button>(R.id.btn_addMoney).isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The coupon and payment screens are told apart by the result code they return
        if (resultCode == REQUESTCODE_PROMO) {
            // A coupon result without data leaves the current offer in place; with data, the old
            // offer is cleared before the new one is applied.
            if (data != null) {
                clearAppliedPromoCode()
                callApplyPromo(data)
            }
        } else if (resultCode == REQUESTCODE_PAYMENT) {
            // Any payment outcome removes the offer. Only a "SUCCESS" status logs the analytics
            // event; a missing Intent or status falls to the else branch and is reported as
            // cancelled.
            clearAppliedPromoCode()
            when (data?.getStringExtra("status")) {
                "SUCCESS" -> triggerCustomFirebaseEvent(
                    Constants.FirebaseCustomEvents.Walletbottom_paymentsuccess.event,
                    Bundle()
                )
                "FAILED" -> showToast(getString(R.string.transaction_failed))
                else -> showToast(getString(R.string.transaction_cancelled))
            }
        }
    }



    @SuppressLint("SetTextI18n")
    fun setAppliedPromo(
        bonus_percentage: Double,
        min_deposit_amount: Double,
        max_cashback: Double,
        sub_bonus_type: String,
        amountType: String,
        tickets: Int
    ) {
        try {
            if (requireView().findViewById<EditText>(R.id.et_addMoney).text.toString().isNotEmpty()) {

                val amount = requireView().findViewById<EditText>(R.id.et_addMoney).text.toString().toDouble()
                requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).visibility = View.VISIBLE

                log("AMOUNT", "$amount $min_deposit_amount")

                // Below the offer minimum, only the minimum is shown, rounded; e.g. 499.6 shows as
                // 500.
                if (amount < min_deposit_amount) {
                    val str =
                        "<font color='#ffffff'>" + getString(R.string.min_amt_to_add_to_avail_offer) + "</font> <font color='#d4bd0b'>" + resources.getString(
                            R.string.ruppe
                        ) + min_deposit_amount.roundToInt() + "</font>"
                    requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).paint?.isUnderlineText = false
                    requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).text =
                        HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    // Usable cash is a percentage of the amount, then capped: 1000 at 10% gives
                    // 100, which is cut to 50 when max_usable_bonus is 50.
                    var usableBonus: Double = amount * usable_bonus_percentage / 100
                    var bonuses = ""

                    if (usableBonus > max_usable_bonus)
                        usableBonus = max_usable_bonus

                    // bonuses carries a leading ", " so it can follow other text, and
                    // usableBonusOnly does not. Both are empty when usable_bonus_percentage is 0;
                    // otherwise each ends with " & " when tickets are given, since in that branch
                    // the condition reduces to tickets > 0.
                    bonuses =
                        if (usable_bonus_percentage == 0.0) "" else ", " + resources.getString(
                            R.string.ruppe
                        ) + usableBonus.toDecimalFormat() + " " + getString(
                            R.string.usable_cash
                        ) + if ((usable_bonus_percentage == 0.0 && tickets > 0) || (usable_bonus_percentage > 0.0 && tickets > 0)) " & " else ""

                    var usableBonusOnly = ""
                    usableBonusOnly =
                        if (usable_bonus_percentage == 0.0) "" else resources.getString(
                            R.string.ruppe
                        ) + usableBonus.toDecimalFormat() + " " + getString(
                            R.string.usable_cash
                        ) + if ((usable_bonus_percentage == 0.0 && tickets > 0) || (usable_bonus_percentage > 0.0 && tickets > 0)) " & " else ""

                    // The cash bonus is computed the same way and capped by max_cashback: 2000 at
                    // 25% gives 500, shown as 300 when max_cashback is 300.
                    var finalBonus = amount / 100 * bonus_percentage
                    if (finalBonus > max_cashback)
                        finalBonus = max_cashback

                    // Regular offers are described by amountType. "Bonus" lists the cash bonus
                    // with usable cash and tickets, and "Tickets" lists usable cash and tickets.
                    // Any other amountType leaves the description as it was.
                    if (sub_bonus_type.isNotEmpty() && sub_bonus_type == "Regular") {
                        if (amountType == "Bonus") {
                            if (tickets > 0) {
                                requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).paint?.isUnderlineText = false
                                requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).text =
                                    if (finalBonus.roundToInt() == 0) {
                                        HtmlCompat.fromHtml(
                                            "<font color='#d4bd0b'>" + bonuses + (if (bonuses.isEmpty() || bonuses.endsWith("& ", ignoreCase = false)) "" else " & ") + " " + tickets + " " + getString(
                                                R.string.tourney_tickets
                                            ) + "</font> <font color='#ffffff'>" + getString(
                                                R.string.will_be_issued
                                            ) + "</font>",
                                            HtmlCompat.FROM_HTML_MODE_LEGACY
                                        )
                                    } else {
                                        HtmlCompat.fromHtml(
                                            "<font color='#d4bd0b'>" + resources.getString(
                                                R.string.ruppe
                                            ) + finalBonus.roundToInt() + " " + getString(R.string.bonus) + " " + bonuses + (if (bonuses.endsWith(
                                                    "& ", ignoreCase = false
                                                )
                                            ) "" else " & ") + " " + tickets + " " + getString(R.string.tourney_tickets) + "</font> <font color='#ffffff'>" + getString(
                                                R.string.will_be_issued
                                            ) + "</font>",
                                            HtmlCompat.FROM_HTML_MODE_LEGACY
                                        )
                                    }
                            } else {
                                // Without tickets, the text shows the cash bonus and usable cash.
                                // If the bonus rounds to 0, usable cash is shown alone. If there
                                // is no usable cash, the cash bonus is shown alone.
                                if (usableBonusOnly.isNotEmpty()) {
                                    requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).paint?.isUnderlineText = false
                                    requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).text =
                                        if (finalBonus.roundToInt() == 0) {
                                            HtmlCompat.fromHtml(
                                                "<font color='#d4bd0b'>" + usableBonusOnly + "</font> <font color='#ffffff'>" + getString(
                                                    R.string.will_be_issued
                                                ) + "</font>",
                                                HtmlCompat.FROM_HTML_MODE_LEGACY
                                            )
                                        } else {
                                            HtmlCompat.fromHtml(
                                                "<font color='#d4bd0b'>" + resources.getString(
                                                    R.string.ruppe
                                                ) + finalBonus.roundToInt() + " " + getString(
                                                    R.string.bonus
                                                ) + " & " + usableBonusOnly + "</font> <font color='#ffffff'>" + getString(
                                                    R.string.will_be_issued
                                                ) + "</font>",
                                                HtmlCompat.FROM_HTML_MODE_LEGACY
                                            )

                                        }
                                } else {
                                    requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).paint?.isUnderlineText = false
                                    requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).text =
                                        HtmlCompat.fromHtml(
                                            "<font color='#d4bd0b'>" + resources.getString(
                                                R.string.ruppe
                                            ) + finalBonus.roundToInt() + " " + getString(R.string.bonus) + "</font> <font color='#ffffff'>" + getString(
                                                R.string.will_be_issued
                                            ) + "</font>",
                                            HtmlCompat.FROM_HTML_MODE_LEGACY
                                        )
                                }
                            }
                        } else if (amountType == "Tickets") {
                            requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).paint?.isUnderlineText = false
                            requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).text =
                                HtmlCompat.fromHtml(
                                    "<font color='#d4bd0b'>" + usableBonusOnly + " " + tickets + " " + getString(R.string.tourney_tickets) + "</font> <font color='#ffffff'>" + getString(
                                        R.string.will_be_issued
                                    ) + "</font>",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                        }
                    } else {
                        // Any other offer type is described as a scratch card
                        if (tickets > 0) {
                            // With tickets, the scratch-card amount is max_cashback rounded,
                            // placed after the usable cash and the ticket count.
                            requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).paint?.isUnderlineText = false
                            requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).text =
                                HtmlCompat.fromHtml(
                                    "<font color='#d4bd0b'>" + usableBonusOnly + " " + tickets + " " + getString(
                                        R.string.tourney_tickets
                                    ) + " & " + getString(R.string.scratch_card_of_upto) + " " + resources.getString(
                                        R.string.ruppe
                                    ) + max_cashback.roundToInt() + "</font> <font color='#ffffff'>" + getString(
                                        R.string.will_be_issued
                                    ) + "</font>",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                        } else {
                            // Without tickets, any usable cash follows the scratch-card amount and
                            // keeps the leading comma from bonuses.
                            requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).paint?.isUnderlineText = false
                            requireView().findViewById<TextView>(R.id.tv_promoCodeDesc).text =
                                HtmlCompat.fromHtml(
                                    "<font color='#d4bd0b'>" + getString(
                                        R.string.scratch_card_of_upto
                                    ) + "</font> <font color='#d4bd0b'>" + resources.getString(R.string.ruppe) + max_cashback.roundToInt() + " " + bonuses + "</font> <font color='#ffffff'>" + getString(
                                        R.string.will_be_issued
                                    ) + "</font>",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while building the description, such as an amount that does not parse
            // as a Double, is only printed, and the sheet keeps its previous description.
            e.printTrace()
        }
    }

}
