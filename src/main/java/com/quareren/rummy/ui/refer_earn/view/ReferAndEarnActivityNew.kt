/*
 * Shows the user's referral levels in a list and handles the referral actions around it: applying
 * a referral code, editing the user's own code and claiming winnings. Each action calls a view
 * model method that returns LiveData, and this activity observes the result. On a successful load
 * the adapter is rebuilt from the response, and it receives callbacks that open bottom sheets or
 * start view model calls. The fields alertDialog and dialogView hold the apply-code popup, so the
 * popup's listeners and updateApplyButton can reach its views later.
 */
package com.quareren.rummy.ui.refer_earn.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.refer_earn.adapter.ReferralLevelsAdapter
import com.quareren.rummy.ui.refer_earn.model.GetReferralLevels
import com.quareren.rummy.ui.refer_earn.viewModel.ReferAndEarnViewModel

class ReferAndEarnActivityNew : BaseActivity() {

    /**
     * The view model is created on first access, which happens in onCreate. NewInstanceFactory
     * needs a no-argument constructor, so the activity and context are set on the instance after
     * it is created.
     */
    private val viewModel: ReferAndEarnViewModel by lazy {
        val vm = ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        )[ReferAndEarnViewModel::class.java]
        vm.activity = this@ReferAndEarnActivityNew
        vm.context = this@ReferAndEarnActivityNew
        vm
    }

    /**
     * Assigned only when a levels load succeeds. The edit-code callback reads it back, and that
     * callback can only run from rows of an adapter that already exists.
     */
    lateinit var levelsRvAdapter: ReferralLevelsAdapter

    private var alertDialog: AlertDialog? = null
    /**
     * Null until an eligibility result of true inflates the popup. The text listener, the apply
     * button and updateApplyButton all find their views through this reference.
     */
    private var dialogView: View? = null
    /**
     * The popup's text listener sets both flags back to false when it hides a visible status icon.
     */
    var isReferralChecked = false
    var isReferralVerified = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_and_earn_new)
        supportActionBar?.hide()

        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.referral_program)
        findViewById<ImageView>(R.id.iv_back).onOneClick { onBackPressed() }

        // Each emission from this observer builds a new adapter and attaches it to the list.
        viewModel.getReferralLevels().observe(this) { onReferralLevelsLoaded(it) }

        viewModel.checkReferralEligible().observe(this) { onReferralEligibilityChanged(it) }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Does nothing when success is false, so the list keeps whatever it showed before.
     */
    private fun onReferralLevelsLoaded(getReferralLevels: GetReferralLevels) {
        if (getReferralLevels.success) {
            levelsRvAdapter = ReferralLevelsAdapter(
                context = this,
                onItemClicked = { },
                editReferCodeClicked = {referralCode->
                    showEditReferralCodeBs(referralCode) { referCode, bottomSheet -> // ProceedClicked
                        viewModel.updateReferralCode(referCode).observe(this) { model -> // ResponseReceived
                            if (model.success) {
                                // After a successful update, the new code goes into the adapter
                                // and the response text is saved under REFERRAL_TEXT.
                                // notifyDataSetChanged then redraws every row, because the code is
                                // an adapter property rather than part of the submitted list. The
                                // sheet is closed only on success, so on failure the user can
                                // correct the code and press Proceed again.
                                levelsRvAdapter.referralCode = referCode
                                putString("REFERRAL_TEXT",model.info.text?:"")
                                levelsRvAdapter.notifyDataSetChanged()
                                showToast(this,model.description)
                                bottomSheet.dismiss()
                            } else {
                                showToast(this, model.description)
                            }
                        }
                    }
                },
                onClaimReferWinningsClicked = { levelId, amount->
                    viewModel.claimReferralWinnings(levelId,amount).observe(this){model->
                        onClaimWinningsResult(model)
                    }
                }
            ).apply {
                // details must be non-null. The other fields fall back to defaults: a missing
                // user_level becomes LEVEL1, missing numbers become 0.0 and a missing
                // referral_code becomes an empty string.
                detailsList = getReferralLevels.info.details!!
                userLevel = getReferralLevels.info.user_level ?: "LEVEL1"
                totalPoints = getReferralLevels.info.total_points ?: 0.0
                amount = getReferralLevels.info.amount ?: 0.0
                unclaimedAmount = getReferralLevels.info.unclaimed_amount ?: 0.0
                canEditReferralCode = getReferralLevels.info.can_edit_referral_code ?: false
                referralCode = getReferralLevels.info.referral_code ?: ""
                userLevelInInt = getReferralLevels.info.userLevelInInteger
                putString("REFERRAL_TEXT",getReferralLevels.info.text?:"")
            }
            // The adapter is attached before submitList, so the levels are sent to the adapter the
            // list is now showing.
            findViewById<RecyclerView>(R.id.levels_rv).adapter = levelsRvAdapter
            levelsRvAdapter.submitList(getReferralLevels.info.levels)
        }
    }

    /**
     * A false result does nothing. Each true result inflates a new popup and replaces the earlier
     * dialogView and alertDialog.
     */
    private fun onReferralEligibilityChanged(isReferralEligible: Boolean) {
        if (isReferralEligible) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.apply_referal_popup, null)
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogView)
            alertDialog = builder.create()
            // Because the popup cannot be cancelled, it closes only through the close button or
            // after a code is applied successfully.
            alertDialog?.setCancelable(false)
            alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogView?.findViewById<ImageView>(R.id.logout_close_btn)?.onOneClick {
                alertDialog?.dismiss()
            }

            // Any edit hides an earlier error message and status icon, then recalculates whether
            // the apply button is enabled.
            dialogView?.findViewById<EditText>(R.id.et_referralCode)?.afterTextChanged {
                dialogView?.apply {
                    if (findViewById<TextView>(R.id.tv_errorMsgReferral).visibility == View.VISIBLE)
                        findViewById<TextView>(R.id.tv_errorMsgReferral).visibility = View.GONE
                    if (findViewById<ImageView>(R.id.iv_referralStatus).visibility == View.VISIBLE) {
                        findViewById<ImageView>(R.id.iv_referralStatus).visibility = View.GONE
                        isReferralVerified = false
                        isReferralChecked = false
                    }
                }
                updateApplyButton()
            }

            // Sends the field's current text as it is, without trimming or changing its case.
            dialogView?.findViewById<Button>(R.id.btn_applyCode)?.onOneClick {
                viewModel.applyReferralCode(
                    dialogView?.findViewById<EditText>(R.id.et_referralCode)?.text.toString()
                ).observe(this){
                    onApplyReferralCodeResult(it)
                }
            }

            alertDialog?.show()
        }
    }

    /**
     * The button follows the text field. With an empty field it is disabled at alpha 0.5, and
     * after typing "A" it is enabled at alpha 1.
     */
    internal fun updateApplyButton() {
        dialogView?.apply {
            findViewById<Button>(R.id.btn_applyCode).isEnabled =
                !findViewById<EditText>(R.id.et_referralCode).text.isNullOrEmpty()
            findViewById<Button>(R.id.btn_applyCode).alpha =
                if (findViewById<Button>(R.id.btn_applyCode).isEnabled) 1f else 0.5f
        }
    }

    /**
     * A check is requested only when the field has text and the code is not already marked
     * verified.
     */
    private fun checkReferralCode() {
        if (!dialogView?.findViewById<EditText>(R.id.et_referralCode)?.text.isNullOrEmpty() && !isReferralVerified) {
            profileViewModel.checkReferralCode(dialogView?.findViewById<EditText>(R.id.et_referralCode)?.text.toString())
        }
    }

    /**
     * A successful result closes the popup. Otherwise the server's description is shown and the
     * popup stays open for another try.
     */
    private fun onApplyReferralCodeResult(applyReferralCode: AnyModel) {
        if (applyReferralCode.success) {
            alertDialog?.dismiss()
        } else showToast(this, applyReferralCode.description)
    }

    /**
     * A successful claim opens a bottom sheet that shows the server's description, and its Proceed
     * button closes this activity. A failed claim only shows the description as a toast.
     */
    private fun onClaimWinningsResult(referralParser: AnyModel) {
        if(referralParser.success){
            var claimReferralWinningsBindingView = LayoutInflater.from(this).inflate(R.layout.claim_referral_winnings_bottom_sheet,null,false)
            var bs = BottomSheetDialog(this, R.style.Theme_Transparent)
            bs.setContentView(claimReferralWinningsBindingView)
            bs.window?.statusBarColor = Color.TRANSPARENT
            bs.window?.setWindowAnimations(R.style.BottomSheetAnim)
            bs.setCancelable(true)
            bs.show()

            bs.findViewById<TextView>(R.id.referral_winnings_info)!!.text = referralParser.description
            bs.findViewById<Button>(R.id.btn_proceed)!!.onOneClick {
                finish()
            }
            bs.findViewById<ImageButton>(R.id.iv_close_bottom_sheet)!!.onOneClick {
                bs.dismiss()
            }
        }else{
            showToast(this,referralParser.description)
        }
    }

    /**
     * Opens a sheet pre-filled with the current code. The green check is visible exactly when the
     * text is 8 characters long, for example "AB12CD34", but Proceed is not blocked for other
     * lengths. The sheet is passed to the callback so the caller decides when to dismiss it.
     */
    fun showEditReferralCodeBs(referralCode: String, onProceedClicked: (String, BottomSheetDialog) -> Unit) {
        var editReferralCodeBindingView = LayoutInflater.from(this).inflate(R.layout.edit_referral_code_bottom_sheet, null, false)
        var bs = BottomSheetDialog(this, R.style.Theme_Transparent)
        bs.setContentView(editReferralCodeBindingView)
        bs.window?.statusBarColor = Color.TRANSPARENT
        bs.window?.setWindowAnimations(R.style.BottomSheetAnim)
        bs.setCancelable(true)
        bs.show()

        bs.findViewById<EditText>(R.id.refer_code_et)!!.setText(referralCode)
        bs.findViewById<EditText>(R.id.refer_code_et)!!.afterTextChanged {
            bs.findViewById<ImageView>(R.id.green_check_iv)!!.isVisible = it.length == 8
        }
        bs.findViewById<ImageButton>(R.id.iv_close_bottom_sheet)!!.onOneClick {
            bs.dismiss()
        }
        bs.findViewById<Button>(R.id.btn_proceed)!!.onOneClick {
            // The text is sent in upper case, so "ab12cd34" becomes "AB12CD34".
            onProceedClicked(bs.findViewById<EditText>(R.id.refer_code_et)!!.text.toString().uppercase(), bs)
        }
    }
}
