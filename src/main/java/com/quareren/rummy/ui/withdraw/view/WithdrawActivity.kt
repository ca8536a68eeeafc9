/*
 * Runs the withdraw screen. It shows withdrawable winnings, the pending withdrawals, the status of
 * each verification step and the selected payout account, and it takes an amount to withdraw.
 * onCreate fires the pending-withdrawal and KYC requests and registers one observer per LiveData.
 * The KYC observer restyles the step buttons and calls showWithdrawable, and only when every step
 * is verified does that fetch bank details. The bank-details observer picks an account through the
 * stored "bank_detailId" and setSelectedAccount, which fills detailId. The withdraw button checks
 * the amount against wallet limits, then withdrawRequest checks TDS and sends detailId, so no
 * account id exists until all four steps are verified.
 */
package com.quareren.rummy.ui.withdraw.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.BankAccountsItemsBinding
import com.quareren.rummy.extensions.doneAccept0atStart
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.manage_bank_accounts.adapter.BankAccountsAdapter
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo
import com.quareren.rummy.ui.manage_bank_accounts.view.AddAccountActivity
import com.quareren.rummy.ui.manage_bank_accounts.viewModel.ManageAccountViewModel
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.ui.wallet.view.PendingWithdrawalActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui.withdraw.viewModel.WithdrawViewModel
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.KycStatusType
import com.quareren.rummy.ui.kyc_related_classes.view.DecentroKycActivity
import com.quareren.rummy.ui.kyc_related_classes.view.EmailVerificationActivity
import com.quareren.rummy.extensions.viewModel

/**
 * Child screens are opened for a result. On return, onActivityResult re-requests KYC status or the
 * pending list, and the observers below redraw the screen.
 */
class WithdrawActivity : BaseActivity() {
    /**
     * Supplies getBankDetails, the list of payout accounts, which is requested only once all KYC
     * steps are verified.
     */
    private val viewModel: ManageAccountViewModel by viewModel()
    internal val withdrawViewModel: WithdrawViewModel by viewModel()
    /**
     * The wallet details held here give the winnings text and the minimum and maximum amounts
     * checked by the withdraw button.
     */
    internal val walletViewModel: WalletViewModel by store()

    /**
     * Set from the KYC bank flag and set true again when at least one verified account arrives.
     */
    private var isAccountAdded = false

    /**
     * Filled from the "WinningsAmt" extra, 0.0 when the extra is absent.
     */
    var withdrawableAmt: Double = 0.0
    /**
     * Stays empty until setSelectedAccount runs and is passed to withdrawalmoney as the target
     * account.
     */
    var detailId = ""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.withdraw)

        // Shows the raw Double after the rupee string, e.g. an extra of 150.5 gives the prefix
        // followed by "150.5". The wallet-details observer later overwrites this text.
        if (intent != null) {
            withdrawableAmt = intent.getDoubleExtra("WinningsAmt", 0.0)
            findViewById<TextView>(R.id.tvWithdrawableMoney).text =
                "${resources.getString(R.string.ruppe)}$withdrawableAmt"
        }

        // Requested before the observer is attached, which still works because a LiveData hands
        // its latest value to a new observer.
        walletViewModel.getPendingWithdrawals()

        // pending withdrawals: show the first one and a link to the rest
        walletViewModel.pendingWithdrawalResponse.observe(this, { response ->
            if (response.success) {
                if (response.info.isNotEmpty()) {
                    // With more than one pending entry the link counts the others, e.g. 3 entries
                    // show an underlined "+ 2 more".
                    if (response.info.size > 1) {
                        findViewById<TextView>(R.id.tvMorePendingWithdrawal).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tvMorePendingWithdrawal).text =
                            HtmlCompat.fromHtml(
                                "<u>+ ${response.info.size - 1} more</u>",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        findViewById<TextView>(R.id.tvMorePendingWithdrawal)
                            .onOneClick {
                                val intent = Intent(
                                    this,
                                    PendingWithdrawalActivity::class.java
                                )
                                // The configurer fills the intent from the same response, so the
                                // list screen gets the data already loaded here.
                                PendingWithdrawalIntentConfigurer(response).invoke(intent)
                                startActivityForResult(
                                    intent,
                                    REQUESTCODE_PENDING_WITHDRAWAL
                                )
                            }
                    } else {
                        findViewById<TextView>(R.id.tvMorePendingWithdrawal).visibility =
                            View.GONE
                    }
                    findViewById<LinearLayout>(R.id.llPendingWithdrawal).visibility =
                        View.VISIBLE
                    // Only the first pending entry is summarised, using its formattedAmount.
                    val firstItem = response.info.first()

                    findViewById<TextView>(R.id.tvPendingWithdrawal).text =
                        "${getString(R.string.you_have_with_rupee)}${firstItem.formattedAmount} ${
                            getString(
                                R.string.pending_withdrawl_tap_to_reverse_with_new_line
                            )
                        }"
                    // Tapping the summary card opens the same list screen as the "more" link, with
                    // the same request code.
                    findViewById<CardView>(R.id.cvPendingWithdrawal).onOneClick {
                        val intent = Intent(
                            this,
                            PendingWithdrawalActivity::class.java
                        )
                        PendingWithdrawalIntentConfigurer(response).invoke(intent)
                        startActivityForResult(
                            intent,
                            REQUESTCODE_PENDING_WITHDRAWAL
                        )
                    }
                } else {
                    // An empty list and a failed response both hide the whole pending section.
                    findViewById<LinearLayout>(R.id.llPendingWithdrawal).visibility =
                        View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.llPendingWithdrawal).visibility =
                    View.GONE
            }
        })
        // The response arrives through kycDetailsInfo below. The same call is repeated in
        // onActivityResult and onResume to redraw after a change.
        profileViewModel.getKycStatus(true)

        // show withdrawal verification status
        profileViewModel.kycDetailsInfo.observe(this, { kycDetailsInfo ->
            if (KycStatusType.VERIFIED.type == kycDetailsInfo.isAddressVerified) {
                with(findViewById<Button>(R.id.btnVerifyAddress)) {
                    changeStatusOfKycButtonVerified(
                        this,
                        getString(R.string.verified_sl)
                    )
                }
                with(findViewById<Button>(R.id.btnVerifyPan)) {
                    isEnabled = true
                    changeStatusOfKycButton(
                        this,
                        getString(R.string.verify),
                        R.drawable.green_button
                    )
                }
            } else {
                with(findViewById<Button>(R.id.btnVerifyPan)) {
                    isEnabled = false
                    changeStatusOfKycButton(
                        this,
                        getString(R.string.verify),
                        R.drawable.gray_button
                    )
                }

            }

            if (KycStatusType.VERIFIED.type == kycDetailsInfo.isPanVerified) {
                with(findViewById<Button>(R.id.btnVerifyPan)) {
                    changeStatusOfKycButtonVerified(
                        this,
                        getString(R.string.verified_sl)
                    )
                }
            }

            if (KycStatusType.VERIFIED.type == kycDetailsInfo.isEmailVerified) {
                with(findViewById<Button>(R.id.btnVerifyEmail)) {
                    changeStatusOfKycButtonVerified(
                        this,
                        getString(R.string.verified_sl)
                    )
                }
            }
            // Copies the server's bank flag. The bank-details observer may set it true again
            // later.
            isAccountAdded = kycDetailsInfo.isBankVerified

            if (kycDetailsInfo.isBankVerified) {
                // With a verified bank, the bank row is hidden only when the address, PAN and
                // email rows are all not VISIBLE; any visible one keeps it shown.
                if (findViewById<RelativeLayout>(R.id.rlAddressVerification).visibility != View.VISIBLE &&
                    findViewById<RelativeLayout>(R.id.rlPanVerification).visibility != View.VISIBLE &&
                    findViewById<RelativeLayout>(R.id.rlEmailIdVerification).visibility
                    != View.VISIBLE
                ) {
                    findViewById<RelativeLayout>(R.id.rlBankVerification).visibility =
                        View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rlBankVerification).visibility =
                        View.VISIBLE
                }
            } else {
                findViewById<RelativeLayout>(R.id.rlBankVerification).visibility =
                    View.VISIBLE
            }

            // Runs after the button styling above, so its "pending" labels override the texts just
            // set.
            showWithdrawable(kycDetailsInfo)

            // The listeners are set again on each KYC emission and capture that emission's
            // statuses. A tap starts a step only when its status is neither PENDING nor VERIFIED.
            findViewById<Button>(R.id.btnVerifyEmail).onOneClick {
                if (KycStatusType.PENDING.type != kycDetailsInfo.isEmailVerified &&
                    KycStatusType.VERIFIED.type != kycDetailsInfo.isEmailVerified
                ) {
                    emailVerification()
                }
            }
            findViewById<Button>(R.id.btnVerifyPan).onOneClick {
                if (KycStatusType.PENDING.type != kycDetailsInfo.isPanVerified &&
                    KycStatusType.VERIFIED.type != kycDetailsInfo.isPanVerified
                )
                    panVerification()
            }

            findViewById<Button>(R.id.btnVerifyAddress).onOneClick {
                if (KycStatusType.PENDING.type != kycDetailsInfo.isAddressVerified &&
                    KycStatusType.VERIFIED.type != kycDetailsInfo.isAddressVerified
                )
                    addressVerification()
            }

            // The chosen account type is sent as "ACCOUNT_TYPE", and the result code makes the KYC
            // status refresh on return.
            findViewById<Button>(R.id.btnAddBankAcc).onOneClick {
                findViewById<Button>(R.id.btnAddBankAcc).isEnabled = true
                showAccTypeDialog { accountType ->
                    val intent = Intent(this, AddAccountActivity::class.java)
                    intent.putExtra("ACCOUNT_TYPE", accountType)
                    startActivityForResult(intent, REFRESH_WITHDRAW_CODE)
                }
            }
        })

        // verified bank accounts: select the saved one or the first
        viewModel.getBankDetails.observe(this, { bankDetails ->
            if (bankDetails.success) {
                if (bankDetails.info != null) {
                    val accounts = ArrayList<GetBankDetailsInfo>()

                    // Keeps only entries whose status string is exactly "VERIFIED"
                    // (case-sensitive), in server order.
                    bankDetails.info?.indices?.forEach { i ->
                        if ("VERIFIED" == bankDetails.info!![i].status) {
                            accounts.add(bankDetails.info!![i])
                        }
                    }
                    // The change link appears only when there is a choice, i.e. two or more
                    // verified accounts.
                    findViewById<TextView>(R.id.tvChangeBankAcc).visibility =
                        if (accounts.size > 1) View.VISIBLE else View.GONE

                    // With no verified accounts, rlAccountInfo keeps whatever visibility it had.
                    if (accounts.isNotEmpty()) {
                        isAccountAdded = true
                        findViewById<RelativeLayout>(R.id.rlAccountInfo).visibility =
                            View.VISIBLE
                        // If the saved id matches one of the verified accounts, that account is set.
                        if (retrieveString("bank_detailId").isNotEmpty() &&
                            accounts.any { it.detailId == retrieveString("bank_detailId") }
                        ) {

                            // The any() check above guarantees this loop finds the saved account.
                            for (i in accounts.indices) {
                                if (retrieveString("bank_detailId") == accounts[i].detailId) {
                                    setSelectedAccount(accounts[i])
                                    break
                                }
                            }
                        } else {
                            // With no saved id or no match, the first verified account becomes the
                            // stored default.
                            putString("bank_detailId", accounts[0].detailId)
                            setSelectedAccount(accounts[0])
                        }
                        // The listener captures this filtered list, so the sheet offers only
                        // verified accounts.
                        findViewById<TextView>(R.id.tvChangeBankAcc).onOneClick {
                            showAvailableAccounts(accounts)
                        }
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.rlAccountInfo).visibility =
                        View.GONE
                }
            } else {
                findViewById<RelativeLayout>(R.id.rlAccountInfo).visibility =
                    View.GONE
            }
        })
        // Replaces the intent-based text with the wallet winnings through toDecimalFormat, without
        // adding the rupee string.
        walletViewModel.walletDetailsResponse.observe(this, { walletDetailsResponse ->
            if (walletDetailsResponse != null && walletDetailsResponse.success) {
                findViewById<TextView>(R.id.tvWithdrawableMoney).text =
                    walletDetailsResponse.info.winnings.toDecimalFormat()
            }
        })

        // result of the withdrawal request
        withdrawViewModel.withdrawMoney.observe(this, { model ->
            if (model.success) {
                // Refreshes the pending list, then shows the success popup, whose callback
                // finishes this activity.
                walletViewModel.getPendingWithdrawals(true)
                val withdrawSuccessMsg = getString(R.string.withdrawl_req_placed_successfully)
                showWithdrawalSuccessPopup(withdrawSuccessMsg) { finish() }
            } else {
                showSnack(model.description)
            }
        })
        handleButtonClicks()
        // Reads the wallet details present at this moment and uses 200 when there is no value.
        // toInt truncates, so 199.9 would show 199.
        findViewById<TextView>(R.id.minWithdrawNotesTv).text =
            String.format(
                getString(R.string.min_withdrawl_notes),
                (walletViewModel.walletDetailsResponse.value?.info?.minWithdrawalAmount?.toInt()
                    ?: 200).toString()
            )

    }

    private fun handleButtonClicks() {
        findViewById<ImageView>(R.id.iv_back).onOneClick {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvManageAccount).onOneClick {
            val intent = Intent(this, AddAccountActivity::class.java)
            startActivity(intent)
        }
        findViewById<EditText>(R.id.etWithdrawAmount).doneAccept0atStart()

        findViewById<AppCompatButton>(R.id.btnWithdraw).onOneClick {
            val amount =
                findViewById<EditText>(R.id.etWithdrawAmount).text.toString().trim()
            if (amount.isBlank() || amount.toDoubleOrNull() == null) {
                showSnack(this.getString(R.string.amount_req))
            } else {
                // Defaults are used unless the wallet details are successful with info. Even then
                // each limit falls back on its own when that field is null.
                var minWithdrawl = 200.0
                var maxLimit = 2500.0

                if (walletViewModel.walletDetailsResponse.value?.success == true &&
                    walletViewModel.walletDetailsResponse.value?.info != null
                ) {
                    minWithdrawl =
                        walletViewModel.walletDetailsResponse.value?.info?.minWithdrawalAmount
                            ?: 200.0


                    maxLimit = walletViewModel.walletDetailsResponse.value?.info?.withdrawLimit
                        ?: 2500.0
                }
                // With limits 200 and 2500: "150" shows "Min ₹ 200.0", "3000" requests with
                // aboveLimit true, and "500" requests with aboveLimit false. Every amount at or
                // above the minimum reaches withdrawRequest.
                if (amount.toDouble() < minWithdrawl) {
                    showSnack("Min ₹ $minWithdrawl")
                } else if (amount.toDouble() > maxLimit) {
                    withdrawRequest(amount.toDouble(), true, "1")
                } else {
                    withdrawRequest(amount.toDouble(), false, "1")
                }
            }
        }
    }

    /**
     * Shows the withdraw section once every KYC step is verified, otherwise the KYC status buttons
     */
    private fun showWithdrawable(kycDetailsInfo: KycDetails.KycDetailsInfo) {
        // All three document steps must equal VERIFIED and the bank flag must be true. Any other
        // combination leaves the withdraw button disabled.
        if (KycStatusType.VERIFIED.type == kycDetailsInfo.isEmailVerified &&
            KycStatusType.VERIFIED.type == kycDetailsInfo.isPanVerified &&
            KycStatusType.VERIFIED.type == kycDetailsInfo.isAddressVerified &&
            kycDetailsInfo.isBankVerified
        ) {
            // This is the only place bank details are requested, so detailId is filled only after
            // full verification.
            viewModel.getBankDetails()
            findViewById<LinearLayout>(R.id.llValidForWithdraw).visibility = View.VISIBLE
            findViewById<CardView>(R.id.llInvalidForWithdraw).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnWithdraw).setBackgroundResource(R.drawable.green_button)
            findViewById<AppCompatButton>(R.id.btnWithdraw).isEnabled = true
        } else {
            findViewById<AppCompatButton>(R.id.btnWithdraw).isEnabled = false
            findViewById<LinearLayout>(R.id.llValidForWithdraw).visibility = View.GONE
            findViewById<CardView>(R.id.llInvalidForWithdraw).visibility = View.VISIBLE

            // PENDING steps get the verified-style border with the pending text, overriding the
            // "Verify" styling set by the observer.
            if (KycStatusType.PENDING.type == kycDetailsInfo.isEmailVerified) {
                changeStatusOfKycButtonVerified(
                    findViewById<Button>(R.id.btnVerifyEmail),
                    getString(R.string.pending)
                )
            }

            if (KycStatusType.PENDING.type == kycDetailsInfo.isPanVerified) {
                changeStatusOfKycButtonVerified(
                    findViewById<Button>(R.id.btnVerifyPan),
                    getString(R.string.pending)
                )
            }

            if (KycStatusType.PENDING.type == kycDetailsInfo.isAddressVerified) {
                changeStatusOfKycButtonVerified(
                    findViewById(R.id.btnVerifyAddress),
                    getString(R.string.pending)
                )
            }
            if (!kycDetailsInfo.isBankVerified) {
                // Adding a bank needs a verified address and PAN only; the email status does not
                // affect this button.
                if (KycStatusType.VERIFIED.type == kycDetailsInfo.isAddressVerified && KycStatusType.VERIFIED.type == kycDetailsInfo.isPanVerified
                ) {

                    findViewById<Button>(R.id.btnAddBankAcc).isEnabled = true
                    changeStatusOfKycButton(
                        findViewById<Button>(R.id.btnAddBankAcc),
                        getString(R.string.add),
                        R.drawable.green_button
                    )
                } else {
                    findViewById<Button>(R.id.btnAddBankAcc).isEnabled = false

                    changeStatusOfKycButton(
                        findViewById(R.id.btnAddBankAcc),
                        getString(R.string.add),
                        R.drawable.gray_button
                    )
                }
            } else {
                // A verified bank is labelled as added with the border style.
                changeStatusOfKycButtonVerified(
                    findViewById(R.id.btnAddBankAcc),
                    getString(R.string.added)
                )
            }
        }
    }

    /**
     * show dialog to select account type
     */
    internal fun showAccTypeDialog(clickAction: (Int) -> Unit) {
        // Captured by both the radio listener and the button click, so the click sends the latest
        // choice.
        var accountType: Int
        val alertDialog = AlertDialog.Builder(this)
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.add_bank_acc_popup, null)
        alertDialog.setView(view)
        alertDialog.setCancelable(true)
        val dialog = alertDialog.create()
        // The transparent window lets the popup layout's own background shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<RadioButton>(R.id.rb_addBankAcc).isChecked = true
        // Matches the radio preselected above, so confirming without any change sends 0.
        accountType = 0
        // Each change re-reads every radio button: rb_addBankAcc gives 0, rb_addUPI gives 1 and
        // rb_add_PaytmAcc gives 2.
        view.findViewById<RadioGroup>(R.id.rg_accType)
            .setOnCheckedChangeListener { _, _ ->
                if (view.findViewById<RadioButton>(R.id.rb_addBankAcc).isChecked)
                    accountType = 0
                if (view.findViewById<RadioButton>(R.id.rb_addUPI).isChecked)
                    accountType = 1
                if (view.findViewById<RadioButton>(R.id.rb_add_PaytmAcc).isChecked)
                    accountType = 2
            }

        // The dialog is dismissed before the callback runs, so the caller's new activity starts
        // over a closed dialog.
        view.findViewById<Button>(R.id.btn_addAccType).onOneClick {
            dialog.dismiss()
            clickAction(accountType)
        }
        dialog.show()
    }

    /**
     * show dialog to select existing account to withdraw money
     */
    internal fun showAvailableAccounts(accounts: List<GetBankDetailsInfo>) {
        val view = LayoutInflater.from(this).inflate(R.layout.existing_acc_popup, null)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(true)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // The saved account's index is preselected, else the first. The adapter callback updates
        // it as the user taps rows.
        var selectedItem = 0

        if (retrieveString("bank_detailId").isNotEmpty()) {
            for (i in accounts.indices) {
                if (retrieveString("bank_detailId") == accounts[i].detailId) {
                    selectedItem = i
                    break
                }
            }
        }
        val bankAdapter: EasyBindingAdapter<GetBankDetailsInfo, BankAccountsItemsBinding> =
            BankAccountsAdapter(
                this,
                selectedItem
            ) { selectedItem = it }
        view.findViewById<AppCompatButton>(R.id.btn_changeAcc).onOneClick {
            // The choice is persisted and applied together, so the screen and the next visit agree
            // on the account.
            putString("bank_detailId", accounts[selectedItem].detailId)
            setSelectedAccount(accounts[selectedItem])
            bottomSheetDialog.dismiss()
        }
        view.findViewById<RecyclerView>(R.id.rv_existingAccounts).adapter = bankAdapter
        bankAdapter.addList(accounts)
        bottomSheetDialog.show()
    }

    /**
     * show the requested amount, the TDS deduction and the net amount before withdrawing
     */
    fun showWithdrawTDSPopup(
        amount: Double,
        tdsAmount: Double,
        netAmount: Double,
        proceedAction: (Double) -> Unit
    ) {
        val view = LayoutInflater.from(this).inflate(R.layout.withdraw_tds_popup, null)
        val bottomSheetDialog = BottomSheetDialog(this, R.style.Theme_Transparent)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Opens fully expanded so all three amounts and both buttons are visible at once.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.show()
        // The amounts show raw Double formatting, e.g. 1000.0, 100.0 and 900.0 give "₹ 1000.0",
        // "-₹ 100.0" and "₹ 900.0".
        view.findViewById<TextView>(R.id.tv_initiated_withdrawal).text = "₹ $amount"
        view.findViewById<TextView>(R.id.tv_tds_deduction).text = "-₹ $tdsAmount"
        view.findViewById<TextView>(R.id.tv_net_withdrawal_amount).text = "₹ $netAmount"
        // The callback receives the net amount. Cancel only closes the sheet and sends no request.
        view.findViewById<AppCompatButton>(R.id.btn_proceed).onOneClick {
            proceedAction(netAmount)
            bottomSheetDialog.dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.btn_cancel).onOneClick {
            bottomSheetDialog.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectedAccount(account: GetBankDetailsInfo) {
        detailId = account.detailId

        // UPI and PAYTM accounts are labelled with their type string plus the id-with-colon
        // string. Any other type shows bank_name, giving e.g. "<bank_name> -
        // <formattedAccNumber>".
        val accNameByType: String = when (account.accountNameByType) {
            "UPI" -> {
                "${getString(R.string.upi)} ${getString(R.string.id_with_colon)}"
            }
            "PAYTM" -> {
                "${getString(R.string.paytm)} ${getString(R.string.id_with_colon)}"
            }
            else -> {
                account.bank_name.toString()
            }
        }
        // The radio button shows the type string exactly as the server sent it.
        findViewById<RadioButton>(R.id.rbAccountType).text =
            account.accountNameByType
        findViewById<TextView>(R.id.tvBankAccount).text =
            "$accNameByType - ${account.formattedAccNumber}"
    }

    /**
     * Styles a KYC status button with the given background and white text
     */
    private fun changeStatusOfKycButton(button: Button, text: String, color: Int) {
        // Both styling helpers set white text and differ only in background: this one takes the
        // drawable from the caller.
        val deactiveTextColor: Int = ResourcesCompat.getColor(
            resources, R.color.white, null
        )
        button.setBackgroundResource(color)
        button.text = text
        button.setTextColor(deactiveTextColor)
    }

    /**
     * Styles a KYC status button with the green border background and white text
     */
    private fun changeStatusOfKycButtonVerified(button: Button, text: String) {
        val deactiveTextColor: Int = ResourcesCompat.getColor(
            resources, R.color.white, null
        )
        // The border drawable marks both verified and pending steps.
        button.setBackgroundResource(R.drawable.green_border_button)
        button.text = text
        button.setTextColor(deactiveTextColor)
    }

    /** Opens the email step; its result refreshes the KYC status. */
    private fun emailVerification() {
        // The shared request code makes onActivityResult re-request KYC status on return.
        startActivityForResult(Intent(this, EmailVerificationActivity::class.java), REFRESH_WITHDRAW_CODE)
    }

    /** Opens the KYC screen for the PAN document only. */
    private fun panVerification() {
        val intent = Intent(this, DecentroKycActivity::class.java)
        // The "onlyPan" extra distinguishes this launch from addressVerification, which opens the
        // same activity without it.
        intent.putExtra("onlyPan", true)
        startActivityForResult(intent, REFRESH_WITHDRAW_CODE)
    }

    /** Opens the KYC screen for the address (Aadhaar) step. */
    private fun addressVerification() {
        // Launched without the "onlyPan" extra.
        startActivityForResult(Intent(this, DecentroKycActivity::class.java), REFRESH_WITHDRAW_CODE)
    }

    /**
     * Requests a withdrawal of [amount] to the selected account: the TDS on it first, confirmed in
     * the TDS sheet when there is any (TdsConfirmAction); the answer goes to
     * withdrawViewModel.withdrawMoney. [aboveLimit] is true when [amount] exceeds the withdraw limit.
     */
    private fun withdrawRequest(amount: Double, aboveLimit: Boolean, mode: String) {
        // The Double's string form goes to checkTds, e.g. 500.0 becomes "500.0".
        val amountText = amount.toString()
        // Each call observes the LiveData returned by checkTds, with this activity as owner.
        withdrawViewModel.checkTds(amountText).observe(this) {
            if (!it.success) showSnack(it.description)
            else if (it.info.tds > 0.0)
                showWithdrawTDSPopup(it.info.requestedamount, it.info.tds, it.info.actual_pay, TdsConfirmAction(this, amountText))
            else withdrawViewModel.withdrawalmoney(detailId, amount)
        }
    }

    /**
     * Shared by the email, PAN, address and add-account launches. Their return triggers a KYC
     * refresh.
     */
    val REFRESH_WITHDRAW_CODE = 1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code, cancel included, triggers the refresh.
        if (requestCode == REFRESH_WITHDRAW_CODE) {
            profileViewModel.getKycStatus(true)
        }
        // Returning from the pending list reloads it, and the observer redraws the summary and the
        // count.
        if (requestCode == REQUESTCODE_PENDING_WITHDRAWAL) {

            walletViewModel.getPendingWithdrawals(true)
        }
    }

    /**
     * Used for both ways into the pending-withdrawal list.
     */
    internal val REQUESTCODE_PENDING_WITHDRAWAL = 500
    override fun onResume() {
        super.onResume()
        // KYC is re-checked on resume only while the not-eligible card is showing, i.e. while some
        // step is unverified.
        if (findViewById<CardView>(R.id.llInvalidForWithdraw).visibility == View.VISIBLE)
            profileViewModel.getKycStatus(true)
    }
}
