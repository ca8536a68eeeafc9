/*
 * Shows the wallet screen: a balance breakdown, the KYC state, and a withdrawal popup whose
 * binding is built once in onViewCreated and then shared by every click handler, observer and
 * helper that touches it. Data comes from the wallet, withdraw, bank-account, profile and
 * subscription view models through callbacks and LiveData observers. KYC status decides whether
 * the bank list is fetched and whether the withdraw button leads to the popup or to a verification
 * prompt. A withdrawal runs: amount typed, TDS quote, confirmation sheet, placeWithdrawalRequest,
 * then a status popup. Reversing a pending withdrawal refreshes the balance and rebinds the
 * pending section.
 */
package com.quareren.rummy.ui.wallet.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.databinding.BackAccountViewBinding
import com.quareren.rummy.databinding.PaymentStatusPopupRewamp2Binding
import com.quareren.rummy.databinding.WithdrawlPopupBinding
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.displayFormattedDate
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.showToolTip
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.offers.AddBonusFragment
import com.quareren.rummy.ui.kyc_related_classes.view.DecentroKycActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo
import com.quareren.rummy.ui.manage_bank_accounts.view.AddAccountActivity
import com.quareren.rummy.ui.manage_bank_accounts.viewModel.ManageAccountViewModel
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalResponse
import com.quareren.rummy.ui.withdraw.viewModel.WithdrawViewModel
import com.quareren.rummy.utils.KycStatusType
import com.quareren.rummy.utils.loadImage

/**
 * Holds the state that survives between clicks: the expand flag, the upload gate, the chosen bank
 * account id and the bank-list toggle. Most UI is reached through requireView(), so handlers must
 * only run while the view exists.
 */
class NewUpiUiFragment : BaseFragment() {

    /**
     * Filled from the "param1" and "param2" arguments in onCreate; stays null when the fragment is
     * created without arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Tracks whether wallet_expanded is showing. Only the wallet_layout click handler flips it,
     * along with the arrow rotation.
     */
    private var isWalletExpanded = false
    /**
     * Set only from a successful subscription-packages callback; a failed response leaves the
     * previous value.
     */
    private var isTrial = false

    /**
     * Resolved lazily from the host activity, so the first use throws if the fragment is not
     * attached to a BaseActivity.
     */
    internal val viewModel by lazy { (activity as BaseActivity).walletVM }
    internal val withdrawViewModel by store<WithdrawViewModel>()
    internal val manageAccountViewModel by store<ManageAccountViewModel>()
    private val jaxSubscriptionViewModel by store<JaxSubscriptionViewModel>()

    /**
     * Starts true. updateKycStatus sets it to false for the verified and pending states, and after
     * that a tap on kyc_layout no longer opens the KYC activity.
     */
    private var allowUpload = true
    var bonusCodePopup: String = ""

    /**
     * Id of the account that moveItemToTop put first. It is sent as bankAcId to initiateTds and
     * stays empty until a non-empty bank list has arrived.
     */
    internal var detailId: String = ""
    /**
     * While true, edits to the withdraw amount schedule no TDS or account checks.
     */
    var searchThreadAvailability = false
    /**
     * In seconds: timeDelay * 1000 gives the 800 ms delay used for both runnables posted after
     * each edit.
     */
    private val timeDelay = 0.8
    var baseFragment: Fragment? = null
    var proceedBtnText: String? = null
    /**
     * Passed as requestCode to every AddAccountActivity launch from addBankAccount.
     */
    val ADD_ACC_REQUEST_CODE = 1

    var bonusCodesFromNewScreen: BonusCodes? = null
    var selectedPayModeFromApi: String = "others"
    var hideUPIOptions = false
    /**
     * False until the bank-list observer first runs, so a withdraw tapped before then only shows
     * the add-account toast.
     */
    internal var isBankDetailsAvailable = false
    /**
     * Mirrors whether bankAccountAllView is expanded. setAllBankVisible writes it, and the
     * changeButton listener reads it to decide which way to toggle.
     */
    var allBankVisibleNow = false
    var baseActivity: BaseActivity? = null
    var isFromKyc = false
    var addBonusFragment: AddBonusFragment? = null

    /**
     * Only reads the two optional string arguments; with no arguments bundle, both fields keep
     * null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Inflated without attaching to the container. Every requireView().findViewById call below
     * depends on ids from this layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_upi_ui, container, false)
    }

    /**
     * Asks for the KYC status again on every resume, so a verification finished in the KYC
     * activity is shown on return. On the first show this adds to the request onViewCreated
     * already makes.
     */
    override fun onResume() {
        super.onResume()
        profileViewModel.getKycStatus { updateKycStatus(it) }
    }

    /**
     * Builds the withdrawal popup binding first, because the bank observer, the text watcher and
     * the click handlers below all capture it and its dialog. It then starts the KYC,
     * pending-withdrawal and balance loads and registers the remaining listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isTrial changes only when the response reports success.
        jaxSubscriptionViewModel.getJaxSubscriptionPackagesSuccessCallback {
            if (it.success)
                isTrial = it.info.existing_package_configurations.isTrial
        }

        // One binding per view creation. Reopening the popup shows the same views, so the bank
        // rows and the pending section keep whatever the last update put there.
        val dialogView =
            WithdrawlPopupBinding.inflate(LayoutInflater.from(requireContext()))
        // Dismissing the popup reloads the wallet with getWalletDetailsByToken(true), so balances
        // reflect any withdrawal just placed.
        val adaptiveDialog = AdaptiveDialog(dialogView.root).apply {
            onDismiss = {
                viewModel.getWalletDetailsByToken(true)
            }
        }
        dialogView.close.onOneClick {
            adaptiveDialog.dismiss()
        }
        profileViewModel.getKycStatus { updateKycStatus(it) }
        // This first read fills the popup's pending-withdrawal section before the user ever opens
        // it.
        viewModel.getPendingWithdrawals {
            setPendingWithdrawalStatus(it, dialogView)
        }

        // Registers the balance observers before the bank observer below; neither depends on the
        // other's data.
        initTotalBalanceView()
        // moveItemToTop reorders the list in place and sets detailId. A null info leaves the popup
        // untouched. Each emission clears bankAccountAllView first, so a reload after "set as
        // default" rebuilds the rows instead of appending duplicates.
        manageAccountViewModel.getBankDetails.observe(viewLifecycleOwner) { getBankDetails ->
            val accArray = getBankDetails.info?.let { moveItemToTop(it) }
            accArray?.let {
                dialogView.bankAccountAllView.removeAllViews()
                // This flag gates the Withdraw button. It is set only here, from whether the
                // account list is non-empty.
                isBankDetailsAvailable = it.size > 0
                // An empty list turns the default row into an "Add Fund Account" entry. A tap on
                // it opens the account-type chooser, and the arrow, number and buttons are hidden.
                if (it.size == 0) {
                    dialogView.bankAccountAllView.visibility = View.GONE
                    dialogView.bankAccountsDefaultView.bankAccountTitle.text = "Add Fund Account"
                    dialogView.bankAccountsDefaultView.bankAccountNumber.visibility = View.GONE
                    dialogView.bankAccountsDefaultView.changeButton.visibility = View.GONE
                    dialogView.bankAccountsDefaultView.setAsDefaultButton.visibility = View.GONE
                    dialogView.bankAccountsDefaultView.layout.setOnClickListener {
                        addBankAccount()
                    }
                } else {
                    // With accounts present, the first one fills the default row and the rest go
                    // into a list that starts hidden behind a down arrow.
                    dialogView.bankAccountsDefaultView.changeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0,
                        R.drawable.ic_arrow_down_gray, 0
                    )
                    dialogView.bankLayout.setBackgroundResource(R.drawable.card_view_with_border)
                    dialogView.bankAccountAllView.visibility = View.GONE
                    dialogView.bankAccountsDefaultView.bankAccountTitle.text =
                        it[0].accountNameByType
                    dialogView.bankAccountsDefaultView.bankAccountNumber.text =
                        it[0].formattedAccNumber
                    dialogView.bankAccountsDefaultView.changeButton.visibility = View.VISIBLE
                    dialogView.bankAccountsDefaultView.setAsDefaultButton.visibility = View.GONE


                    // Each tap flips the list by reading allBankVisibleNow, which
                    // setAllBankVisible then updates.
                    dialogView.bankAccountsDefaultView.changeButton.setOnClickListener {
                        if (allBankVisibleNow) {
                            setAllBankVisible(dialogView, false)
                        } else {
                            setAllBankVisible(dialogView)
                        }
                    }


                    // Index 0 is skipped because it already sits in the default row. Example:
                    // [A(default), B, C] gives A in the default row and rows B and C in the list.
                    it.forEachIndexed { index, item ->
                        if(index!=0)
                            dialogView.bankAccountAllView.addView(
                                addBankView(item).root
                            )
                    }
                    // A trailing "Add Fund Account" row is always added after the other accounts,
                    // so a new account can be added while the list is expanded.
                    dialogView.bankAccountAllView.addView(addBankView(null, true).root)
                }
            }
        }

        // Both branches use the same ic_next icon and differ only in rotation and in the
        // visibility of the expanded panel.
        requireView().findViewById<RelativeLayout>(R.id.wallet_layout).onOneClick {
            if (isWalletExpanded) {
                requireView().findViewById<ImageView>(R.id.iv_expandWallet).setImageResource(R.drawable.ic_next)
                requireView().findViewById<ImageView>(R.id.iv_expandWallet).rotation = 90f  // 90 degrees right
                requireView().findViewById<LinearLayout>(R.id.wallet_expanded).visibility = View.GONE
                isWalletExpanded = false
            } else {
                requireView().findViewById<ImageView>(R.id.iv_expandWallet).setImageResource(R.drawable.ic_next)
                requireView().findViewById<ImageView>(R.id.iv_expandWallet).rotation = -90f // 90 degrees left
                requireView().findViewById<LinearLayout>(R.id.wallet_expanded).visibility =
                    View.VISIBLE
                isWalletExpanded = true
            }
        }

        // Opens the KYC activity only while allowUpload is still true, which covers the rejected
        // and not-started states.
        requireView().findViewById<RelativeLayout>(R.id.kyc_layout).onOneClick {
            if (allowUpload)
                launchActivity<DecentroKycActivity> {

                }
        }

        // The tooltip text is fixed here and does not depend on wallet data.
        requireView().findViewById<RelativeLayout>(R.id.rl_issue_bonus).onOneClick {
            requireView().findViewById<AppCompatImageView>(R.id.iv_info).showToolTip(
                requireContext(),
                "For Every ₹20 Wagered,\n₹1 will be Released"
            )
        }
        // Reads the cached profile value. A null profile or any category other than "C1" goes on
        // to the KYC path, and "C1" gets a prompt to deposit first.
        requireView().findViewById<TextView>(R.id.btn_withdrawWinnings).onOneClick {
            val info = profileViewModel.userProfileInfo.value
            if (info?.category == "C1") {
                val dialogViewPop = LayoutInflater.from(context)
                    .inflate(R.layout.positive_negative_popup_layout, null)
                // Set the custom layout as the content view of the dialog
                val alertDialogBuilder =
                    AlertDialog.Builder(context)
                alertDialogBuilder.setView(dialogViewPop)
                val alertDialog = alertDialogBuilder.create()
                alertDialog.setCancelable(false)
                // A transparent window background lets the custom layout's own shape show instead
                // of the default dialog frame.
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialogViewPop.findViewById<TextView>(R.id.tvPopupMessage1)
                    .apply {
                        text =
                            "Please make a Deposit to \nPlace a Withdrawal Request."
                    }

                dialogViewPop.findViewById<TextView>(R.id.title).apply {
                    visibility = View.GONE
                }

                dialogViewPop.findViewById<Button>(R.id.btnPopupNegativeButton).apply {
                    visibility = View.GONE
                }
                dialogViewPop.findViewById<Button>(R.id.btnPopupPositiveButton).apply {
                    text = "Add Cash"
                }
                dialogViewPop.findViewById<AppCompatImageView>(R.id.aivPopupClose1)
                    .onOneClick {
                        alertDialog.cancel()
                    }
                alertDialog.setCanceledOnTouchOutside(true)
                // Cancels the prompt and then runs the address verification check. If the host is
                // a MultiTableGameActivity, its add-fund flow starts and reloads the wallet after
                // a coin transfer succeeds; when the host is any other activity, the safe cast
                // yields null and LaunchNewAddBalanceAction runs instead.
                dialogViewPop.findViewById<Button>(R.id.btnPopupPositiveButton).onOneClick {
                    alertDialog.cancel()
                    requireActivity().checkUserAddressVerificationStatus {
                        (requireActivity() as? MultiTableGameActivity)?.initializeAddFundCheck(
                            trialApiHit = true,
                            coinTransferTransactionSuccess = {
                                viewModel.getWalletDetailsByToken()
                            }
                        ) ?: LaunchNewAddBalanceAction(alertDialog, this@NewUpiUiFragment).invoke()
                    }
                }

                alertDialog.show()
            } else {
                // Fetches KYC fresh at tap time, so a verification finished elsewhere counts
                // without waiting for onResume.
                profileViewModel.getKycStatus {
                    with(it.info) {
                        // Either check alone is enough, which is the same rule updateKycStatus
                        // uses for its verified state.
                        val isGreenMarked =
                            isAddressVerified == KycStatusType.VERIFIED.type || isPanVerified == KycStatusType.VERIFIED.type
                        if (isGreenMarked) {
                            val drawable =
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_circle_filled)!!
                            // Clears the previous amount so an old entry does not carry into a new
                            // request.
                            dialogView.etWithdrawMoney.text = null
                            // The pending withdrawals are read again, so a request placed since shows in the popup
                            // (PendingWithdrawalCallback shows it).
                            viewModel.getPendingWithdrawals(true, PendingWithdrawalCallback(this@NewUpiUiFragment, dialogView, adaptiveDialog))
                            // Both progress icons and both labels are marked green once either
                            // check passes, not just the one that is verified.
                            dialogView.root.findViewById<ImageView>(R.id.ivPanProgress).setImageDrawable(drawable)
                            dialogView.root.findViewById<ImageView>(R.id.ivAddressProgress).setImageDrawable(drawable)
                            dialogView.root.findViewById<TextView>(R.id.tvAddressVerify).setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.jax_green_border
                                )
                            )
                            dialogView.root.findViewById<TextView>(R.id.tvpanVerify).setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.jax_green_border
                                )
                            )
                        } else {
                            // Reached when neither check is VERIFIED: a dialog offers PAN and
                            // address verification, and both buttons close it and open the same
                            // KYC activity.
                            val loadingWithdrawalPopup = Dialog(requireContext())
                            loadingWithdrawalPopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            loadingWithdrawalPopup.setCancelable(true)
                            loadingWithdrawalPopup.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            val loadingWithdrawalPopupView = layoutInflater.inflate(R.layout.kyc_verified_pan_popup_rewamp, null)
                            loadingWithdrawalPopup.setContentView(loadingWithdrawalPopupView)
                            loadingWithdrawalPopupView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                                loadingWithdrawalPopup.dismiss()
                            }
                            val btnTvPan =
                                loadingWithdrawalPopup.findViewById<Button>(R.id.btnTvPan)
                            // A check already marked VERIFIED gets its button disabled. The PAN
                            // and address buttons are looked up through the dialog after
                            // setContentView.
                            if (isPanVerified == KycStatusType.VERIFIED.type)
                                btnTvPan.isEnabled = false
                            btnTvPan.onOneClick {
                                loadingWithdrawalPopup.cancel()
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        DecentroKycActivity::class.java
                                    )
                                )
                            }
                            val btnAddressVerify =
                                loadingWithdrawalPopup.findViewById<Button>(R.id.btnAddressVerify)
                            if (isAddressVerified == KycStatusType.VERIFIED.type)
                                btnAddressVerify.isEnabled = false
                            btnAddressVerify.onOneClick {
                                loadingWithdrawalPopup.cancel()
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        DecentroKycActivity::class.java
                                    )
                                )
                            }
                            loadingWithdrawalPopup.show()
                        }
                    }

                }

            }

        }
        // The tooltip belongs to the popup binding, so it can only be tapped while the withdrawal
        // dialog is open.
        dialogView.iconTdsCashbackInfo.onOneClick {
            dialogView.iconTdsCashbackInfo.showToolTip(requireContext(), "Will be issued as usable Bonus")
        }
        dialogView.etWithdrawMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Each non-blank edit posts two runnables on the main looper with an 800 ms delay, and
            // none is cancelled, so fast typing queues one pair per keystroke. Both read the live
            // Editable when they run, so they see the text as it stands then, not as it was at the
            // keystroke.
            override fun afterTextChanged(editable: Editable?) {
                if (!searchThreadAvailability) {
                    if (!editable.toString().isBlank()) {
                        val handler = Handler(Looper.getMainLooper())
                        // CheckTdsRunnable receives the fragment, the editable and the popup
                        // binding, so it can update the popup's TDS views.
                        handler.postDelayed(CheckTdsRunnable(this@NewUpiUiFragment, editable, dialogView), (timeDelay * 1000).toLong())
                        handler.postDelayed(
                            {
                                // Text that does not parse, such as "12a" or ".", gives null and
                                // skips the account check for this run.
                                val amount = editable.toString().toDoubleOrNull() ?: return@postDelayed

                                // Asks the server whether this amount may be withdrawn. An empty
                                // notPermittedWithdrawWarning hides the warning, and any other
                                // text is shown in it; visibility changes only when it differs.
                                viewModel.checkUserPaymentAccount(
                                    getString(R.string.decentroSource),
                                    "",
                                    amount,
                                    success = {
                                        if (it.info.notPermittedWithdrawWarning.isEmpty()) {
                                            if (dialogView.root.findViewById<TextView>(R.id.tvWithdrawNotPermittedWarning).visibility == View.VISIBLE)
                                                dialogView.root.findViewById<TextView>(R.id.tvWithdrawNotPermittedWarning).visibility =
                                                    View.GONE
                                        } else {
                                            dialogView.root.findViewById<TextView>(R.id.tvWithdrawNotPermittedWarning).text =
                                                it.info.notPermittedWithdrawWarning
                                            if (dialogView.root.findViewById<TextView>(R.id.tvWithdrawNotPermittedWarning).visibility == View.GONE)
                                                dialogView.root.findViewById<TextView>(R.id.tvWithdrawNotPermittedWarning).visibility =
                                                    View.VISIBLE
                                        }
                                    },
                                    true
                                )


                            }, (timeDelay * 1000).toLong()
                        )
                    }
                }
            }
        })



        // Refuses with a toast when no account is listed, and does nothing when the amount is
        // blank, unparseable or not positive. Example: "abc" gives 0.0, and the tap returns.
        dialogView.btnWithdraw.onOneClick {
            if (!isBankDetailsAvailable) {
                Toast.makeText(
                    requireContext(),
                    "Please Add Bank Acc to Place Withdraw Request",
                    Toast.LENGTH_SHORT
                ).show()
                return@onOneClick
            }
            val amount = dialogView.etWithdrawMoney.text.toString().toDoubleOrNull() ?: 0.0
            if (amount <= 0)
                return@onOneClick

            // Places the withdrawal and shows its status popup
            fun placeWithdrawalRequest() {
                // Shared by both TDS outcomes. The amount goes as the Double's string, for example
                // 150.0 becomes "150.0", with mode "upi". On success the popup closes and the
                // status popup shows the response; on failure only a toast appears.
                withdrawViewModel.placeWithdrawalRequest(
                    amount.toString(),
                    "upi",
                    "",
                    success = {
                        adaptiveDialog.dismiss()
                        setWithdrawStatusPopUp(it)
                    },
                    failure = {
                        Toast.makeText(
                            requireContext(),
                            "Withdrawal Error, Please try Again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }

            // Requests a TDS quote for the account in detailId with balanceType "0". Success shows
            // the confirmation sheet, and Proceed there places the request. On failure the request
            // is placed at once, without the sheet.
            withdrawViewModel.initiateTds(
                userId = retrieveString("USER_ID"),
                bankAcId = detailId,
                amount = amount.toString(),
                balanceType = "0",
                success = {
                    showWithdrawTDSPopup(
                        it.requestedamount,
                        it.tds,
                        it.actual_pay
                    ) {
                        // The net amount passed to onProceed is not used; the request carries the
                        // amount the user typed.
                        placeWithdrawalRequest()
                    }
                },
                failure = { _, _ ->
                    placeWithdrawalRequest()
                }
            )
        }
        // Opens the full transaction history; the popup is not involved.
        requireView().findViewById<RelativeLayout>(R.id.fragmentNewUpi_rlTransactionHistory)
            .onOneClick {
                launchActivity<WalletHistoryActivity>()
            }


        // Same host check as the deposit prompt: a MultiTableGameActivity host runs its own
        // add-fund check, and any other host falls to OpenAddBalanceAction.
        requireView().findViewById<TextView>(R.id.btn_add_cash).onOneClick {
            activity?.checkUserAddressVerificationStatus {
                (requireActivity() as? MultiTableGameActivity)?.initializeAddFundCheck() ?: OpenAddBalanceAction(this).invoke()
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.support_layout).onOneClick {
            launchActivity<OldSupportActivity>()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_tds_certificate).onOneClick {
            launchActivity<TDSCertificateActivity> {}
        }
    }

    /**
     * Shows only the first pending withdrawal, with its amount, date and a reverse action. It is
     * called again after a successful reversal, so it must rebind the views and listener each time
     * rather than add to them.
     */
    fun setPendingWithdrawalStatus(
        response: PendingWithdrawalResponse,
        dialogView: WithdrawlPopupBinding
    ) {
        // A failed response or an empty list hides the whole pending section.
        if (response.success && response.info.isNotEmpty()) {
            val pending = response.info[0]

            dialogView.withdrawRequestViews.visibility = View.VISIBLE
            dialogView.withdrawRequestTitle.visibility = View.VISIBLE

            dialogView.reverseWithdrawalText.text =
                "${'₹'}${pending.formattedAmount} Pending Withdrawal"
            dialogView.reverseWithdrawalDate.text = pending.date.displayFormattedDate()

            // The success popup opens as soon as Reverse is tapped, before the server replies. On
            // success the wallet and pending data are reloaded and this method rebinds the
            // section; on failure the server message is toasted.
            dialogView.reverseWithdraw.onOneClick {
                showReverseWithdrawalPopup(
                    withdrawalId = pending.withdrawalId,
                    amount = pending.formattedAmount,

                    onReverseClicked = {
                        showReverseWithdrawalSuccessPopup {}
                        viewModel.reverseWithdrawalRequest(
                            withdrawalId = pending.withdrawalId,
                            amount = pending.amount.toInt(),
                            success = {
                                Toast.makeText(
                                    requireContext(),
                                    "Amount has been successfully refunded",
                                    Toast.LENGTH_SHORT
                                ).show()
                                viewModel.getWalletDetailsByToken(true)
                                viewModel.getPendingWithdrawals { setPendingWithdrawalStatus(it, dialogView) }
                            },
                            failure = { msg, _ ->
                                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                            }
                        )
                    }
                )
            }

        } else {
            dialogView.withdrawRequestViews.visibility = View.GONE
            dialogView.withdrawRequestTitle.visibility = View.GONE
        }
    }

    /**
     * Shows the result of placing a withdrawal. Both outcomes display the server description and a
     * close button; only success gets the "OK" label and the success image loaded through Glide.
     */
    fun setWithdrawStatusPopUp(data: BaseModel) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = PaymentStatusPopupRewamp2Binding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.paymentPopupClose.setOnClickListener {
            dialog.cancel()
        }

        if (data.success) {
            binding.paymentStatusPaymentAmount.visibility = View.GONE
            Glide.with(this)
                .load(R.drawable.on_success)
                .into(binding.paymentStatusImage)

            binding.paymentPopupButton.visibility = View.VISIBLE
            binding.paymentPopupButton.text = "OK"
            binding.paymentStatusText.text = data.description
            binding.paymentPopupButton.setOnClickListener {
                dialog.cancel()
            }

        } else {
            binding.paymentStatusPaymentAmount.visibility = View.GONE
            binding.paymentStatusImage.loadImage(R.drawable.ic_payment_failed)
            binding.paymentStatusText.text = data.description
            binding.paymentPopupButton.visibility = View.VISIBLE
            binding.paymentPopupButton.setOnClickListener {
                dialog.cancel()
            }
        }
        dialog.show()
    }

    /**
     * Bottom sheet asking to confirm a reversal. Reverse runs the callback and then closes the
     * sheet, while Cancel only closes it. The withdrawalId parameter is not read in this body.
     */
    @SuppressLint("SetTextI18n")
    fun showReverseWithdrawalPopup(
        withdrawalId: String,
        amount: String,
        onReverseClicked: () -> Unit
    ) {
        val dialogProfile =
            LayoutInflater.from(requireContext()).inflate(R.layout.reverse_withdrawal_popup, null, false)

        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_Transparent)

        dialog.setContentView(dialogProfile)
        dialog.setCancelable(true)
        dialog.show()

        // The amount is already a formatted string, so it is shown as given after the rupee sign.
        dialogProfile.findViewById<TextView>(R.id.tv_pendingWithdrawal).text = "₹$amount"

        // The formatted amount is the only argument substituted into the
        // reverse_winnings_to_wallet string.
        dialogProfile.findViewById<TextView>(R.id.tv_pendingWithdrawalDesc).text =
            String.format(getString(R.string.reverse_winnings_to_wallet), amount)

        // proceed
        dialog.findViewById<AppCompatButton>(R.id.btn_reverse_withdrawal)!!.onOneClick {
            onReverseClicked()
            dialog.cancel()
        }
        // cancel
        dialog.findViewById<AppCompatButton>(R.id.btn_cancel)!!.onOneClick {
            dialog.cancel()
        }
    }

    // Display Withdraw TDS Popup
    private fun showWithdrawTDSPopup(
        initiatedAmt: Double,
        tds: Double,
        netPayableTdsAmount: Double,
        onProceed: (Double) -> Unit
    ) {
        // Confirmation sheet for the TDS quote. The three amounts use Double's default text, so
        // 1000.0 with 50.0 TDS shows "₹ 1000.0", "-₹ 50.0" and "₹ 950.0" when the quote has those
        // values.
        val dialogProfile =
            LayoutInflater.from(context).inflate(R.layout.withdraw_tds_popup, null)

        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_Transparent)

        dialog.setContentView(dialogProfile)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Opened fully expanded so all three amount rows show without dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()


        dialogProfile.findViewById<TextView>(R.id.tv_initiated_withdrawal).text =
            "₹ $initiatedAmt"
        dialogProfile.findViewById<TextView>(R.id.tv_tds_deduction).text = "-₹ $tds"
        dialogProfile.findViewById<TextView>(R.id.tv_net_withdrawal_amount).text =
            "₹ $netPayableTdsAmount"

        // proceed
        dialogProfile.findViewById<AppCompatButton>(R.id.btn_proceed).onOneClick {
            // onProceed runs before cancel, so the withdrawal request starts while the sheet is
            // still closing.
            onProceed(netPayableTdsAmount)
            dialog.cancel()
        }

        // cancel
        dialogProfile.findViewById<AppCompatButton>(R.id.btn_cancel).onOneClick {
            dialog.cancel()
        }

        // Runs on every close, whether through Proceed, Cancel or a swipe, and reloads the wallet
        // each time.
        dialog.setOnDismissListener {
            viewModel.getWalletDetailsByToken()
        }
    }

    /**
     * Defaults to showing the list. It stores the new state in the field so the changeButton
     * toggle stays in step, and it swaps the arrow to match.
     */
    fun setAllBankVisible(dialogView: WithdrawlPopupBinding, allBankVisibleNow: Boolean = true) {
        this.allBankVisibleNow = allBankVisibleNow
        if (allBankVisibleNow) {
            dialogView.bankAccountsDefaultView.changeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                R.drawable.ic_arrow_up_gray, 0
            )
            dialogView.bankAccountAllView.visibility = View.VISIBLE
        } else {
            dialogView.bankAccountsDefaultView.changeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                R.drawable.ic_arrow_down_gray, 0
            )
            dialogView.bankAccountAllView.visibility = View.GONE
        }
    }

    // Moves the default account (or the first one) to the top and remembers its id
    fun moveItemToTop(list: ArrayList<GetBankDetailsInfo>): ArrayList<GetBankDetailsInfo> {
        // Mutates the list it is given and returns that same instance. The first is_default entry
        // wins, and without one the first item stays put. Example: [A, B(default), C] becomes [B,
        // A, C] with detailId set to B's id. An empty list comes back untouched, and detailId
        // keeps its earlier value.
        if (list.isNotEmpty()) {
            var index = list.indexOfFirst { it.is_default }
            if (index == -1) {
                index = 0
            }
            detailId = list[index].detailId
            val item = list.removeAt(index)
            list.add(0, item)
            detailId = list[0].detailId
            return list
        }
        return list
    }

    /**
     * Returns an unattached binding for the caller to add. In this file data is null only together
     * with isAddFundAccount set to true.
     */
    fun addBankView(data: GetBankDetailsInfo?, isAddFundAccount: Boolean = false): BackAccountViewBinding {
        val layout = BackAccountViewBinding.inflate(LayoutInflater.from(requireContext()))
        if (isAddFundAccount) {
            layout.bankAccountTitle.text = "Add Fund Account"
            layout.bankAccountNumber.visibility = View.GONE
            layout.setAsDefaultButton.visibility = View.GONE
            layout.changeButton.visibility = View.GONE
            layout.root.onOneClick {
                addBankAccount()
            }
        } else {
            layout.bankAccountNumber.visibility = View.VISIBLE
            layout.bankAccountTitle.text = data?.accountNameByType
            layout.bankAccountNumber.text = data?.formattedAccNumber
            layout.changeButton.visibility = View.GONE
            layout.setAsDefaultButton.visibility = View.VISIBLE
            // Makes this account the default, then reloads the bank list in the callback. The
            // observer in onViewCreated then rebuilds the rows with this account on top.
            layout.setAsDefaultButton.onOneClick {
                manageAccountViewModel.changeDefaultBankAccount(
                    { manageAccountViewModel.getBankDetails() },
                    data?.detailId ?: ""
                )
            }
        }
        return layout
    }

    fun addBankAccount() {
        // Every choice opens AddAccountActivity with ADD_ACC_REQUEST_CODE, the selected type as its
        // ACCOUNT_TYPE extra.
        showAccTypeDialog {
            // showAccTypeDialog only reports 0, 1 or 2, so every choice launches
            // AddAccountActivity.
            when (it) {
                0 -> {
                    launchActivity<AddAccountActivity>(requestCode = ADD_ACC_REQUEST_CODE, init = BankAccountIntentInitializer)
                }

                1 -> {
                    launchActivity<AddAccountActivity>(requestCode = ADD_ACC_REQUEST_CODE, init = UpiAccountIntentInitializer)
                }

                2 -> {
                    launchActivity<AddAccountActivity>(requestCode = ADD_ACC_REQUEST_CODE, init = PaytmAccountIntentInitializer)
                }
            }
        }
    }

    /**
     * Requests the wallet and observes it. Each successful emission rewrites the balance texts and
     * re-registers the pending-withdrawal observer so that observer works with the latest wallet
     * data.
     */
    internal fun initTotalBalanceView() {
        viewModel.getWalletDetailsByToken(true)

        viewModel.walletDetailsResponse.observe(viewLifecycleOwner) { data ->
            if (data.success) {
                // Total is deposits + winnings + bonus + trail_winnings; for example 100 + 50 + 10
                // + 0 gives 160 before formatting.
                requireView().findViewById<TextView>(R.id.tv_totalBalance).text =
                        "${requireContext().getString(R.string.ruppe)}${(data.info.deposits + data.info.winnings + data.info.bonus + data.info.trail_winnings).toDecimalFormat()}"

                requireView().findViewById<TextView>(R.id.tvDepositBalance).text =
                    "${requireContext().getString(R.string.ruppe)}${(data.info.deposits).toDecimalFormat()}"

                requireView().findViewById<TextView>(R.id.tv_winnings1).text =
                    "${requireContext().getString(R.string.ruppe)}${(data.info.winnings + data.info.trail_winnings).toDecimalFormat()}"

                requireView().findViewById<TextView>(R.id.tvBonusAmt).text =
                    "${requireContext().getString(R.string.ruppe)}${((data.info.bonus).toDecimalFormat())}"

                requireView().findViewById<TextView>(R.id.tvIssuedBonusAmt).text =
                    "${requireContext().getString(R.string.ruppe)}${(data.info.totalPendingBonus).toDecimalFormat()}"

                (data.info.totalDeposit).toInt().also {
                    requireView().findViewById<TextView>(R.id.fragmentNewUpi_tvTotalDeposit).text =
                        "${requireContext().getString(R.string.ruppe)}$it"
                }
                // The reload triggers the pending-withdrawal observer registered just below with
                // fresh data.
                viewModel.getPendingWithdrawals(true)

                // Removes every observer this lifecycle owner placed on pendingWithdrawalResponse,
                // so repeated wallet emissions leave exactly one observer, bound to the newest
                // data.
                viewModel.pendingWithdrawalResponse.removeObservers(viewLifecycleOwner)
                viewModel.pendingWithdrawalResponse.observe(viewLifecycleOwner) { response ->
                    val pendingWithdrawalAmount = response.info.sumOf { it.amount }
                    val pendingWithdrawalAmtFromTransactions = data.info.totalWithdrawal.toInt()
                    val totalPendingWithdrawalAmount =
                        pendingWithdrawalAmount + pendingWithdrawalAmtFromTransactions
                    // The value shown is the current balance plus that withdrawal total. With a
                    // balance of 160 and 80 withdrawn, it shows 240 before rounding.
                    requireView().findViewById<TextView>(R.id.fragmentNewUpi_tvTotalWithdrawals).text =
                        "₹${(data.info.deposits + data.info.winnings + data.info.bonus + data.info.trail_winnings + totalPendingWithdrawalAmount.toInt())
                            .convertTorounded()}"
                    // Gain of the current balance plus all withdrawals over whole-rupee deposits.
                    // Example: deposits 100, winnings 50, bonus 0, trail 0, pending 30,
                    // totalDeposit 200 gives (180 - 200) / 200 * 100 = -10, shown as "-10%" with "Loss".
                    val percentage =
                        ((data.info.deposits + data.info.winnings + data.info.bonus + data.info.trail_winnings + totalPendingWithdrawalAmount - (data.info.totalDeposit).toInt()) / (data.info.totalDeposit).toInt()) * 100
                    // No deposits, or a non-positive total, shows "NA" and hides the arrow icon
                    // instead of a percentage.
                    val profitLossTxt = if (data.info.totalDeposit <= 0.0) {
                        "NA"
                    } else "${percentage.toInt()}%"
                    requireView().findViewById<TextView>(R.id.fragmentNewUpi_tvProfitLossValue).text =
                        profitLossTxt
                    if (profitLossTxt != "NA") {
                        // "Loss" and the red arrow appear only when the gain is below zero; any
                        // gain of zero or more shows "Profit".
                        if (percentage.toInt() < 0) {
                            requireView().findViewById<AppCompatImageView>(R.id.ffragmentNewUpi_tvProfitLossIcon)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_red_down_arrow
                                    )
                                )

                            requireView().findViewById<TextView>(R.id.fragmentNewUpi_tvProfitLossText).text =
                                "Loss"
                        } else {
                            requireView().findViewById<AppCompatImageView>(R.id.ffragmentNewUpi_tvProfitLossIcon)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_green_top_arrow
                                    )
                                )
                            requireView().findViewById<TextView>(R.id.fragmentNewUpi_tvProfitLossText).text =
                                "Profit"
                        }
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.ffragmentNewUpi_tvProfitLossIcon).visibility =
                            View.GONE
                    }
                }
            }
        }

        viewModel.getPlayWalletDetailsByToken()
        viewModel.playWalletDetailsResponse.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Reports the chosen account type only when the add button is tapped. Closing the dialog any
     * other way never calls onAccTypeSelected.
     */
    private fun showAccTypeDialog(onAccTypeSelected: (Int) -> Unit) {
        val builder =
            AlertDialog.Builder(requireContext())
        val dialog =
            LayoutInflater.from(requireContext()).inflate(R.layout.add_bank_acc_popup, null)
        builder.setView(dialog)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The bank option starts checked, which matches the initial accType of 0.
        dialog.findViewById<RadioButton>(R.id.rb_addBankAcc).isChecked = true

        var accType  = 0

        val radioGroup = dialog.findViewById<RadioGroup>(R.id.rg_accType)
        // The type is recomputed from whichever button is checked rather than from checkedId; bank
        // gives 0, UPI gives 1 and the third option gives 2.
        radioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (dialog.findViewById<RadioButton>(R.id.rb_addBankAcc).isChecked){
                accType = 0
            }
            if (dialog.findViewById<RadioButton>(R.id.rb_addUPI).isChecked) {
                accType = 1
            }
            if (dialog.findViewById<RadioButton>(R.id.rb_add_PaytmAcc).isChecked) {
                accType = 2
            }
        })

        // Dismisses before calling back, so the activity launch is not stacked over the chooser.
        dialog.findViewById<Button>(R.id.btn_addAccType).onOneClick {
            alertDialog.dismiss()
            onAccTypeSelected(accType)
        }
        alertDialog.show()

    }

    /**
     * Bottom sheet confirming a reversal. OK closes it and then runs onOk, and the image view is
     * found through the dialog, so the !! throws if the layout lacks it.
     */
    internal fun showReverseWithdrawalSuccessPopup(onOk: () -> Unit) {
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.reverse_withdrawal_success_popup, null, false)

        val dialog = BottomSheetDialog(requireContext(), R.style.Theme_Transparent)

        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        Glide.with(this)
            .load(R.drawable.on_success)
            .into(dialog.findViewById<AppCompatImageView>(R.id.lottieAnimView)!!)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        dialog.findViewById<AppCompatButton>(R.id.btn_ok)!!.onOneClick {
            dialog.cancel()
            onOk()
        }
    }

    // Shows the KYC status view that matches the user's verification state
    internal fun updateKycStatus(kycDetails: KycDetails) {

        // Hides all four status views first, so exactly one is visible afterwards. Checks run in
        // order verified, pending, rejected; for example, PAN verified with address rejected shows
        // verified. On load, the bank list is requested from here only in the verified branch.
        requireView().findViewById<LinearLayout>(R.id.kyc_verified).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.kyc_verifyNow).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.kyc_pending).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.kyc_reUpload).visibility = View.GONE
        with(kycDetails.info) {
            if (isPanVerified == KycStatusType.VERIFIED.type || isAddressVerified == KycStatusType.VERIFIED.type) {
                // Verified
                requireView().findViewById<LinearLayout>(R.id.kyc_verified).visibility = View.VISIBLE
                allowUpload = false
                manageAccountViewModel.getBankDetails()
            } else if (isAddressVerified == KycStatusType.PENDING.type || isPanVerified == KycStatusType.PENDING.type) {
                // Pending
                requireView().findViewById<LinearLayout>(R.id.kyc_pending).visibility = View.VISIBLE
                allowUpload = false
            } else if (isAddressVerified == KycStatusType.REJECTED.type || isPanVerified == KycStatusType.REJECTED.type) {
                // Rejected
                requireView().findViewById<LinearLayout>(R.id.kyc_reUpload).visibility = View.VISIBLE
            } else {
                // Default state
                requireView().findViewById<LinearLayout>(R.id.kyc_verifyNow).visibility = View.VISIBLE
            }
        }
    }

}
