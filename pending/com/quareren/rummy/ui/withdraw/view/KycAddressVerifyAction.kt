/*
 * Handles the withdraw screen's verify-address tap. It logs an analytics event, then branches on
 * the address KYC status. When the status is REQUIRED or NOT_REQUIRED it opens
 * NewKycVerifyDocumentActivity from WithdrawActivity, and when it is PENDING it shows a pending
 * snackbar. Any other status gets only the event.
 */
package com.quareren.rummy.ui.withdraw.view


import android.content.Intent
import android.os.Bundle

import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.kyc_related_classes.view.NewKycVerifyDocumentActivity
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.KycStatusType

class KycAddressVerifyAction(
    private val info: KycDetails.KycDetailsInfo,
    private val withdrawActivity: WithdrawActivity,
) : () -> Unit {
    override operator fun invoke() {
        // The event is sent before the status check, so it is recorded even when no screen opens.
        triggerCustomFirebaseEvent(
            Constants.FirebaseCustomEvents.Withdraw_Verify_Address.event,
            Bundle()
        )
        when (info.isAddressVerified) {
            KycStatusType.REQUIRED.type, KycStatusType.NOT_REQUIRED.type -> {
                // EmptyLaunchConfig adds no extras, so the document screen starts with a bare
                // intent.
                val config: (Intent) -> Unit = EmptyLaunchConfig
                // Open the document verification screen unless the multi-table game blocks it
                if (!(NewKycVerifyDocumentActivity::class.java.simpleName == "MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", NewKycVerifyDocumentActivity::class.simpleName)
                    val intent = Intent(withdrawActivity, NewKycVerifyDocumentActivity::class.java)
                    config(intent)
                    // A negative request code means Android delivers no result back to
                    // WithdrawActivity.
                    withdrawActivity.startActivityForResult(intent, -1, null)
                }
            }

            KycStatusType.PENDING.type -> {
                withdrawActivity.showSnack(withdrawActivity.getString(R.string.pending_status_msg))
            }
        }
    }
}
