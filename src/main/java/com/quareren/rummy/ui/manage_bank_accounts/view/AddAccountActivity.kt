/*
 * Shows one of two forms according to the account type, validates the input locally, and builds a
 * JSON body whose accountType is BANK, UPI or PAYTM. The request is sent only after validation
 * passes. Types 1 and 2 share the UPI form and differ only in the accountType sent.
 */
package com.quareren.rummy.ui.manage_bank_accounts.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.ActivityAddBeneficiaryBinding
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSnack

/**
 * Adds a fund account for withdrawals (opened for result by the wallet's withdraw sheet):
 * extra ACCOUNT_TYPE 0 = bank account (number + IFSC), 1 = UPI id, 2 = Paytm (UPI id form).
 * The account goes to userService/createBankDetails; RESULT_OK tells the caller to reload the list.
 */
class AddAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityAddBeneficiaryBinding
    private val accountType by lazy { intent.getIntExtra("ACCOUNT_TYPE", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBeneficiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Any type other than 0, type 2 included, gets the UPI title and form.
        binding.header.tvHeaderTitle.text = if (accountType == 0) "Add Bank Account" else "Add UPI ID"
        binding.header.ivBack.onOneClick { finish() }
        binding.llAddBankAcc.visibility = if (accountType == 0) View.VISIBLE else View.GONE
        binding.llAddUpi.visibility = if (accountType == 0) View.GONE else View.VISIBLE
        binding.flProgressBar.visibility = View.GONE

        binding.btAddbeneficiary.onOneClick {
            val accNumber = binding.etAccNumber.text.toString().trim()
            // The IFSC is upper-cased before the pattern check, so input such as "sbin0001234" is
            // checked and sent as "SBIN0001234".
            val ifsc = binding.etIfsc.text.toString().trim().uppercase()
            val upiId = binding.etUpi.text.toString().trim()
            val body = if (accountType == 0) {
                // The pattern needs exactly 11 characters: four letters, a zero, then six letters
                // or digits. An empty account number shows the same IFSC validation text.
                if (accNumber.isEmpty() || !ifsc.matches(Regex("^[A-Z]{4}0[A-Z0-9]{6}$"))) {
                    binding.tvIfscValidation.visibility = View.VISIBLE
                    return@onOneClick
                }
                jsonObject("accountType" to "BANK", "accNumber" to accNumber, "ifsc" to ifsc,
                    "isDefault" to binding.cbAddBank.isChecked)
            } else {
                // Only the presence of "@" is checked, so "name@bank" passes and "name" does not.
                if (!upiId.contains("@")) {
                    showSnack("Please enter a valid UPI ID")
                    return@onOneClick
                }
                jsonObject("accountType" to if (accountType == 2) "PAYTM" else "UPI", "upiId" to upiId,
                    "isDefault" to binding.cbAddBank.isChecked)
            }
            // Hidden only once the input passes, so the message stays visible after a rejected
            // bank entry until a valid one is submitted.
            binding.tvIfscValidation.visibility = View.GONE
            apiServicesPlatform.createBankDetails(body).execute(this, true) {
                if (it.success) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else showSnack(it.description)
            }
        }
    }
}
