/*
 * Decides the next step of a withdrawal once KYC details arrive. After the fragment's KYC status
 * is updated, an unverified PAN sends the user to the KYC screen in PAN-only mode. An unverified
 * bank with no saved bank details shows an add-fund-account prompt. Otherwise pending withdrawals
 * are fetched, and PendingWithdrawalCallback then opens the withdrawal dialog.
 */
package com.quareren.rummy.ui.wallet.view

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.quareren.rummy.R
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.databinding.WithdrawlPopupBinding
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.kyc_related_classes.view.DecentroKycActivity
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.utils.KycStatusType

internal class KycDetailsCallback(
        private val owner: NewUpiUiFragment,
        private val dialogView: WithdrawlPopupBinding,
        private val dialog: AdaptiveDialog
    ) : (KycDetails) -> Unit {
        override fun invoke(it: KycDetails) {
            owner.updateKycStatus(it)
            // The PAN check runs first, so a user missing both PAN and bank verification only sees
            // the KYC screen.
            if (it.info.isPanVerified != KycStatusType.VERIFIED.type) {
                owner.launchActivity<DecentroKycActivity> { OnlyPanIntentInitializer(this) }
            } else if (it.info.isBankVerified.not() && owner.isBankDetailsAvailable.not()) {
                //Add bank account

                val alertDialog: AdaptiveDialog
                // The prompt reuses the not-KYC popup layout, inflated without a parent, and
                // overrides its title, message and button text.
                val root = LayoutInflater.from(owner.context)
                    .inflate(R.layout.withdrawl_not_kyc_popup, null)
                alertDialog = AdaptiveDialog(root)
                root.findViewById<TextView>(R.id.title).text = "Add Fund Account"
                root.findViewById<TextView>(R.id.message).text =
                    "Add Fund Account Details to play cash games and\nWithdraw your winnings."
                root.findViewById<TextView>(R.id.btn_okay).text = "Add Fund Account"

                // Both buttons use onOneClick: close only dismisses the prompt, while okay starts
                // the add-bank flow and then dismisses it.
                root.findViewById<ImageView>(R.id.close)
                    .onOneClick {
                        DismissErrorDialogAction(
                            alertDialog
                        ).invoke()
                    }
                root.findViewById<TextView>(R.id.btn_okay)
                    .onOneClick { AddBankAccountDismissAction(owner, alertDialog).invoke() }
                alertDialog.show()

            }
            else {
                // The withdrawal dialog passed in is shown only when this callback runs, after
                // pending withdrawals load.
                owner.viewModel.getPendingWithdrawals(
                    true,
                    PendingWithdrawalCallback(owner, dialogView, dialog)
                )
            }
        }
    }
