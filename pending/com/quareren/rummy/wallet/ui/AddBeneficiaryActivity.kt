/*
 * Lets the user add a payout beneficiary: a bank account when the intent extra ACCOUNT_TYPE is 0,
 * or a UPI id when it is 1. On start it shows a progress overlay and loads the profile, and the
 * reply picks which form to show and fills in the KYC name. For a bank account, the IFSC field is
 * checked locally once it reaches 11 characters and then checked by the server, and only a server
 * success sets ifscCheck, which the submit button requires. Submitting opens a dialog that cannot
 * be cancelled and sends a create request, and the reply callbacks switch the dialog between its
 * verifying and invalid panels. On success the dialog and the activity close after 3 seconds.
 */
package com.quareren.rummy.wallet.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.common.utils.extensions.handleNavigationBarIcons
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.common.utils.extensions.isValidIFSCCode
import com.quareren.rummy.common.utils.extensions.isValidUPI
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.databinding.ActivityAddBeneficiaryBinding
import com.quareren.rummy.databinding.AddBeneficiaryProgressPopupBinding
import com.quareren.rummy.profile.data.GetProfileResponse
import com.quareren.rummy.profile.viewmodel.ProfileViewModel
import com.quareren.rummy.wallet.data.CheckIfscResponse
import com.quareren.rummy.wallet.data.CreateBeneficiaryApi
import com.quareren.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddBeneficiaryActivity : Hilt_AddBeneficiaryActivity() {
    /**
     * Assigned in onCreate before any listener or callback that reads it is registered.
     */
    private lateinit var binding: ActivityAddBeneficiaryBinding
    private val walletViewModel: WalletViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Read on first access, which is after the intent is available, and defaults to 0 (bank) when
     * the extra is absent. Values other than 0 or 1 match no branch in onProfileLoaded or in the
     * submit handler.
     */
    private val ACCOUNT_TYPE by lazy { intent.getIntExtra("ACCOUNT_TYPE", 0)}

    /**
     * Holds the most recent verification dialog so the back arrow can dismiss it before finishing.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Becomes true only when the server confirms the IFSC now in the field, and is reset by
     * clearIFSC whenever the length is not 11.
     */
    private var ifscCheck = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddBeneficiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleNavigationBarIcons(this)

        // Hidden again only in onProfileLoaded, so the forms stay in their layout state until the
        // profile arrives.
        binding.flProgressBar.visibility = View.VISIBLE
        profileViewModel.getProfile { onProfileLoaded(it) }

        binding.header.ivBack.onOneClick {
            alertDialog?.dismiss()
            finish()
        }

        // Validate the IFSC code as it is typed
        binding.etIfsc.afterTextChanged {
            // Runs on every edit; e.g. typing the 11th character starts a check, and deleting one
            // (back to 10) clears the message and ifscCheck.
            val ifscCode = it

            //Perform action only when the length is 11 (required length)
            if (ifscCode.length == 11) {
                hideKeyboard()
                // Call the API only for a well-formed IFSC code
                if (ifscCode.isValidIFSCCode()) {
                    // The success callback decides ifscCheck. The error callback only shows the
                    // message in red, so ifscCheck stays false from the earlier clearIFSC.
                    walletViewModel.checkIfscValid(
                        ifscCode,
                        { handleIfscCheckResponse(it) },
                        { baseResponse ->
                            binding.tvIfscValidation.visibility = View.VISIBLE
                            binding.tvIfscValidation.setTextColor(resources.getColor(R.color.red))
                            binding.tvIfscValidation.text = baseResponse.message
                        })
                } else {
                    // The code fails the local format check, so no request is sent.
                    binding.tvIfscValidation.visibility = View.VISIBLE
                    binding.tvIfscValidation.setTextColor(resources.getColor(R.color.red))
                    binding.tvIfscValidation.text = "This IFSC Code does not exist."
                }
            } else {
                clearIFSC()
            }
        }

        // onOneClick guards the button, so one submit opens at most one request dialog per click.
        binding.btAddbeneficiary.onOneClick {
            if (ACCOUNT_TYPE == 0){
                val accNum = binding.etAccNumber.text.toString()
                val ifscCode = binding.etIfsc.text.toString()

                // Validate account number and IFSC is empty or not
                if (accNum.isNotEmpty() && ifscCode.isValidIFSCCode() && ifscCheck){
                    // Show Pending Verification Dialog
                    showAddAccVerificationDialog(accountNumber = accNum, ifsc = ifscCode)
                } else if (accNum.isEmpty()){
                    // The branches are checked in order, so an empty account number is reported
                    // first; e.g. account "" with IFSC "ABC" shows only the mandatory-fields
                    // toast.
                    showToast(getString(R.string.all_fields_are_mandatory))
                } else if (!ifscCode.isValidIFSCCode() || !ifscCheck){
                    // Covers a badly formed IFSC and a well-formed one the server has not
                    // confirmed yet.
                    showToast(getString(R.string.invalid_ifsc_code))
                }
            } else if (ACCOUNT_TYPE == 1){
                // Only the UPI id is passed, so accountNumber and ifsc keep their "" defaults.
                if (binding.etUpi.text.toString().isValidUPI()){
                    // Show Pending Verification Dialog
                    showAddAccVerificationDialog(upi = binding.etUpi.text.toString())
                } else showToast("Please enter a valid UPI id.")

            }
        }

    }

    /**
     * Resets the server confirmation along with the message, so a later submit needs a fresh
     * successful check.
     */
    private fun clearIFSC() {
        ifscCheck = false
        binding.tvIfscValidation.visibility = View.GONE
    }

    /**
     * Routes back through the header arrow's click so the stored dialog is dismissed and finish
     * runs the same way as tapping the arrow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.header.ivBack.performClicked()
    }

    // Handle the IFSC check response
    private fun handleIfscCheckResponse(ifscCheckResponse: CheckIfscResponse){
        // A success shows "bank_name, branch, state" in green and is the only place ifscCheck
        // becomes true. A failure shows the server message in red.
        if (ifscCheckResponse.success){
            binding.tvIfscValidation.visibility = View.VISIBLE
            binding.tvIfscValidation.setTextColor(resources.getColor(R.color.green))
            binding.tvIfscValidation.text =
                "${ifscCheckResponse.data.bank_name}, ${ifscCheckResponse.data.branch}, ${ifscCheckResponse.data.state}"
            ifscCheck = true
        } else {
            binding.tvIfscValidation.visibility = View.VISIBLE
            binding.tvIfscValidation.setTextColor(resources.getColor(R.color.red))
            binding.tvIfscValidation.text = ifscCheckResponse.message
        }
    }

    /**
     * Builds a new dialog and its binding on every submit. The empty-string defaults let one
     * method serve both the bank and UPI paths.
     */
    @SuppressLint("InflateParams")
    private fun showAddAccVerificationDialog(
        accountNumber: String = "",
        ifsc: String = "",
        upi: String = ""
    ){
        val alertDialog = AlertDialog.Builder(this)
        val dialogBinding = AddBeneficiaryProgressPopupBinding.inflate(LayoutInflater.from(this))
        alertDialog.setView(dialogBinding.root)
        val dialog = alertDialog.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Both cancel routes are off, so the dialog closes only through ivClose or the success
        // timeout.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Lets the user close the dialog while waiting. The failure handlers register this
        // listener again for the same dialog.
        dialogBinding.ivClose.onOneClick {
            dialog.dismiss()
        }

        //Check account type clicked
        if (ACCOUNT_TYPE == 0){
            // Create a bank account beneficiary

            val addBankDetailsReq = CreateBeneficiaryApi.CreateBeneficiaryRequest()
            // The bank request carries the account number and the IFSC that the submit handler
            // already required to be confirmed.
            addBankDetailsReq.acct_no = accountNumber
            addBankDetailsReq.ifsc_code = ifsc
            addBankDetailsReq.beneficiary_type = "BANK"

            walletViewModel.createBeneficiaryDetails(addBankDetailsReq,
                { handleVerificationResponse(dialogBinding, dialog, this@AddBeneficiaryActivity, it) },
                { handleVerificationError(dialogBinding, dialog, it) })
        } else if (ACCOUNT_TYPE == 1){
            // Create a UPI beneficiary

            val upiCreateReq = CreateBeneficiaryApi.CreateBeneficiaryRequest()
            upiCreateReq.upi_id = upi
            // On the UPI path ifsc is always "" because the caller passes only upi.
            upiCreateReq.ifsc_code = ifsc
            upiCreateReq.beneficiary_type = "UPI"
            walletViewModel.createBeneficiaryDetails(upiCreateReq,
                { handleVerificationResponseUPI(dialogBinding, dialog, this@AddBeneficiaryActivity, it) },
                { handleVerificationFailure(dialogBinding, dialog, it) })
        }

        dialog.show()
        // Replaces any earlier reference, so the back arrow dismisses only the latest dialog.
        this.alertDialog = dialog
        dialog.show()

    }

    /**
     * Handles a UPI create reply that reached the app. The reply's success flag still picks
     * between the verifying panel and the invalid panel.
     */
    private fun handleVerificationResponseUPI(
        dialogBinding: AddBeneficiaryProgressPopupBinding,
        requestDialog: AlertDialog,
        activity: Activity,
        upiResponse: CreateBeneficiaryApi.CreateBeneficiaryResponse
    ) {
        if (upiResponse.success){
            dialogBinding.llVerifying.visibility = View.VISIBLE
            dialogBinding.llInvalid.visibility = View.GONE
            dialogBinding.tvVerfificationInProgress.text = upiResponse.message

            dialogBinding.tvVerified.visibility = View.VISIBLE
            dialogBinding.tvVerified.k()

            // After 3000 ms the dialog is dismissed and the given activity, which is this screen,
            // is finished, returning to the previous screen.
            timeOut(3000L) {
                requestDialog.dismiss()
                activity.finish()
            }
        } else {
            dialogBinding.llInvalid.visibility = View.VISIBLE
            dialogBinding.llVerifying.visibility = View.GONE
            dialogBinding.tvInvalidText.text = upiResponse.message
            // On failure the dialog stays open with the server message until the user closes it,
            // and the screen stays for another attempt.
            dialogBinding.ivClose.onOneClick {
                requestDialog.dismiss()
            }
        }
    }

    /**
     * Hides the progress overlay and shows only the form matching ACCOUNT_TYPE. Both forms show
     * the same KYC-name notice taken from response.data.kyc_name.
     */
    @SuppressLint("SetTextI18n")
    private fun onProfileLoaded(response: GetProfileResponse) {
        binding.flProgressBar.visibility = View.GONE
        if (ACCOUNT_TYPE == 0){
            // Account Type is Bank
            binding.header.tvHeaderTitle.text = "Add Bank Account"
            binding.llAddBankAcc.visibility = View.VISIBLE
            binding.llAddUpi.visibility = View.GONE
            binding.tvBankInfo.text = "Your Bank Account Name should match with your KYC document: ${response.data.kyc_name}"
        } else if (ACCOUNT_TYPE == 1){
            // Account Type is UPI
            binding.header.tvHeaderTitle.text = "Add UPI"
            binding.llAddUpi.visibility = View.VISIBLE
            binding.llAddBankAcc.visibility = View.GONE
            binding.tvUpiInfo.text = "Your Bank Account Name should match with your KYC document: ${response.data.kyc_name}"
        }
    }

    /**
     * Error callback for the bank request: shows the invalid panel with the BaseResponse message
     * and leaves the activity open.
     */
    private fun handleVerificationError(
        progressBinding: AddBeneficiaryProgressPopupBinding,
        progressDialog: AlertDialog,
        verificationResponse: BaseResponse
    ) {
        progressBinding.llInvalid.visibility = View.VISIBLE
        progressBinding.llVerifying.visibility = View.GONE
        progressBinding.tvInvalidText.text = verificationResponse.message
        progressBinding.ivClose.onOneClick {
            progressDialog.dismiss()
        }
    }

    /**
     * Error callback for the UPI request. Its steps are the same as handleVerificationError's.
     */
    private fun handleVerificationFailure(
        progressBinding: AddBeneficiaryProgressPopupBinding,
        progressDialog: AlertDialog,
        verificationResponse: BaseResponse
    ) {
        progressBinding.llInvalid.visibility = View.VISIBLE
        progressBinding.llVerifying.visibility = View.GONE
        progressBinding.tvInvalidText.text = verificationResponse.message
        progressBinding.ivClose.onOneClick {
            progressDialog.dismiss()
        }
    }

    // Handle the bank beneficiary creation response
    private fun handleVerificationResponse(
        pendingVerifyDialogBinding: AddBeneficiaryProgressPopupBinding,
        pendingVerificationDialog: AlertDialog,
        activity: Activity,
        verificationResponse: CreateBeneficiaryApi.CreateBeneficiaryResponse
    ) {
        // Mirrors the UPI handler for bank replies: success shows the server message and closes
        // everything after 3000 ms, and failure shows the invalid panel.
        if (verificationResponse.success){
            pendingVerifyDialogBinding.llVerifying.visibility = View.VISIBLE
            pendingVerifyDialogBinding.llInvalid.visibility = View.GONE
            pendingVerifyDialogBinding.tvVerfificationInProgress.text = verificationResponse.message

            pendingVerifyDialogBinding.tvVerified.visibility = View.VISIBLE
            pendingVerifyDialogBinding.tvVerified.k()

            timeOut(3000L) {
                pendingVerificationDialog.dismiss()
                activity.finish()
            }
        } else {
            pendingVerifyDialogBinding.llInvalid.visibility = View.VISIBLE
            pendingVerifyDialogBinding.llVerifying.visibility = View.GONE
            pendingVerifyDialogBinding.tvInvalidText.text = verificationResponse.message
            pendingVerifyDialogBinding.ivClose.onOneClick {
                pendingVerificationDialog.dismiss()
            }
        }
    }

}
