/*
 * Screen where the user confirms adding money to the wallet, optionally with a bonus coupon, and
 * starts the payment flow. onCreate copies the amount, coupon, bonus id, balance and both language
 * versions of the terms from intent extras into fields, fills the views and wires the buttons.
 * Pressing add money logs an analytics event and requires the terms checkbox to be ticked. It then
 * asks PaymentViewModel to create a payment and, on success, opens the CashFree payment screen for
 * a result. onActivityResult reads that screen's status extra and either finishes with result 2 on
 * success or shows a failure or cancellation toast.
 */
package com.quareren.rummy.ui.wallet.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.payment.view.CashFreePaymentPortrait
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.utils.Constants
import java.io.Serializable

class AddBalanceActivity : BaseActivity() {


    /**
     * Built lazily, so it is first created when add money is pressed; this activity is handed to
     * it as both its activity and its context.
     */
    private val paymentViewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PaymentViewModel::class.java).apply {
            activity = this@AddBalanceActivity
            context = this@AddBalanceActivity
        }
    }
    /**
     * The value 2 serves three roles: the request code for the payment screen, the result code
     * that onActivityResult checks, and the result this screen returns to its caller on success.
     */
    @JvmField
    val REQUESTCODE_PAYMENT: Int = 2
    /**
     * These fields start empty and are filled from intent extras in onCreate; the add money
     * handler reads these fields rather than the views.
     */
    var coupon_code:String = ""
    var bonus_config_id:String = ""
    var english_terms_and_conditions:String = ""
    var hindi_terms_and_conditions:String = ""
    var applied_code_text:String = ""
    var amount:String = ""

    private fun showTermsBottomSheet() {
        val bottomSheet = LayoutInflater.from(this).inflate(R.layout.terms_and_conditions_bottom_sheet, null, false)
        val dialog : BottomSheetDialog? = BottomSheetDialog(this,R.style.Theme_Transparent)
        dialog?.setContentView(bottomSheet)
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        dialog?.window?.setWindowAnimations(R.style.BottomSheetAnim)
        dialog?.setCancelable(true)
        dialog?.show()

         // Only the stored language code "hi" selects the Hindi terms; any other or missing
         // language shows the English text.
         bottomSheet.findViewById<TextView>(R.id.tv_details).setText( if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") hindi_terms_and_conditions else english_terms_and_conditions)
        bottomSheet.findViewById<ImageButton>(R.id.iv_close_bottom_sheet).onOneClick{
            dialog?.dismiss()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Branches on the result code, not the request code, so any result other than 2 is
        // ignored. With result 2, a status of SUCCESS logs the event and closes this screen with
        // result 2, and FAILED shows a failure toast. Any other or missing status falls through to
        // the cancelled toast.
        if (resultCode == REQUESTCODE_PAYMENT) {
            when (data?.getStringExtra("status")) {
                "SUCCESS" -> {
                    triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Add_balance_payment_success.event, Bundle())
                    setResult(2)
                    finish()
                    return
                }
                "FAILED" -> {
                    showToast(this, getString(R.string.transaction_failed))
                    return
                }
            }
            showToast(this, getString(R.string.transaction_cancelled))
        }
    }

    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait orientation is forced before the layout is set.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setContentView(R.layout.activity_add_balance)
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.add_money)
        findViewById<ImageView>(R.id.iv_back).onOneClick{
            finish()
        }
        findViewById<TextView>(R.id.tv_terms_and_conditons).onOneClick{
            showTermsBottomSheet()
        }

        // The label comes from the cached remote config JSON. If the preference is absent, the
        // safe call chain yields null, and toString() puts the text "null" on the checkbox.
        findViewById<CheckBox>(R.id.tc).text = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)?.let {
            getGson().fromJson<WebPageUrlsInfo>(it, object : TypeToken<WebPageUrlsInfo>() {}.type)
        }?.joining_confirmation_text.toString()
        // All extras, view filling and the add money click handler are set up only inside this
        // block.
        if (intent!=null) {
            coupon_code = intent.getStringExtras("coupon_code")
            bonus_config_id = intent.getStringExtras("bonus_config_id")
            english_terms_and_conditions = intent.getStringExtras("english_terms_and_conditions")
            hindi_terms_and_conditions = intent.getStringExtras("hindi_terms_and_conditions")
            applied_code_text = intent.getStringExtras("applied_code_text")
            // The amount is shown in the edit box, but payment and analytics use this field, so
            // anything the user types into the box is never read back.
            amount = intent.getStringExtras("AMOUNT")
            findViewById<EditText>(R.id.et_addMoney).setText(amount)
            findViewById<TextView>(R.id.availableBalTxt).setText(intent.getStringExtras("current_balance"))
            // An empty bonus id means no offer: the offer views are hidden, and the same empty
            // value is later sent to createPayment as null.
            if (bonus_config_id.isEmpty()){
                findViewById<LinearLayout>(R.id.ll_offerApplied).visibility = View.GONE
                findViewById<TextView>(R.id.tv_promoCodeDesc).visibility = View.GONE
            }else{
                findViewById<TextView>(R.id.tv_successCode).setText(coupon_code)
                findViewById<TextView>(R.id.tv_promoCodeDesc).setText(applied_code_text)
            }


            findViewById<TextView>(R.id.btn_addMoney).onOneClick{

                // The analytics event is sent on every press, before the terms checkbox is
                // checked.
                val pushBundle = Bundle()
                pushBundle.putString("amount", amount)
                pushBundle.putString("coupon_code", coupon_code)
                triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Table_AddMoney_Proceed.event, pushBundle)
                if (findViewById<CheckBox>(R.id.tc).isChecked){



                    // An empty bonus id becomes null, e.g. "" gives null while "12" is passed as
                    // is. The callback receives a response whose success, info and description
                    // drive the next step.
                    paymentViewModel.createPayment(amount, if (bonus_config_id=="") null else bonus_config_id) { it ->
                        if (it.success) {
                            // The payment screen is not opened over a running multi-table game only when it is that game screen itself
                            if (CashFreePaymentPortrait::class.java.simpleName != "MultiTableGameActivity"
                                || currentActivity == null
                                || currentActivity !is MultiTableGameActivity) {
                                "\$\$\$ launchActivity".log(CashFreePaymentPortrait::class.simpleName)
                                // The payment info from the response is passed as a Serializable
                                // extra, along with the amount and coupon, for the payment screen
                                // to use.
                                val intent = Intent(this, CashFreePaymentPortrait::class.java)
                                intent.putExtra("TOKEN_DATA", it.info as Serializable)
                                intent.putExtra("AMOUNT", amount)
                                intent.putExtra("CouponCode", coupon_code)
                                // The outcome comes back through onActivityResult, keyed by result
                                // code 2 and the status extra.
                                startActivityForResult(intent, REQUESTCODE_PAYMENT, null)
                            }
                        } else {
                            // A failed create request shows the server description and keeps this
                            // screen open.
                            showSnack(this, it.description)
                        }
                    }

                }else{
                  // With the terms unchecked, no payment request is made and only the snackbar is
                  // shown.
                  showSnack(this, getString(R.string.accept_t_and_c_to_proceed))
                }

            }
        }


    }
}
