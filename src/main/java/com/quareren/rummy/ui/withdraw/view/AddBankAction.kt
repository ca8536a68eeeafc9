/*
 * Starts the add-bank flow from the withdraw screen. When the bank is not yet verified, it logs an
 * analytics event and shows the account type dialog, wiring the choice to
 * AccountTypeSelectedHandler.
 */
package com.quareren.rummy.ui.withdraw.view

import android.os.Bundle

import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.utils.Constants

class AddBankAction(
    private val info: KycDetails.KycDetailsInfo,
    private val withdrawActivity: WithdrawActivity,
) : () -> Unit {
    override operator fun invoke() {
        if (!info.isBankVerified) {
            triggerCustomFirebaseEvent(
                Constants.FirebaseCustomEvents.Withdraw_AddBank.event,
                Bundle()
            )
            withdrawActivity.showAccTypeDialog(AccountTypeSelectedHandler(withdrawActivity))
        }
    }
}
