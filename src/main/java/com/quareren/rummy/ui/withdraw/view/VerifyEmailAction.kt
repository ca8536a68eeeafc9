/*
 * Starts email verification from the withdraw screen when the KYC info marks email as required or
 * not required; any other status does nothing. On that path it logs an analytics event and then
 * launches EmailVerificationActivity for a result under the withdraw refresh request code. The
 * launch is skipped only when the name check matches and the current activity is a
 * MultiTableGameActivity.
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent
import android.os.Bundle

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.kyc_related_classes.view.EmailVerificationActivity
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.KycStatusType

import util.StringBuilders

class VerifyEmailAction(
    private val info: KycDetails.KycDetailsInfo,
    private val activity: WithdrawActivity
) : () -> Unit {
    override fun invoke() {
        if (info.isEmailVerified == KycStatusType.REQUIRED.type || info.isEmailVerified == KycStatusType.NOT_REQUIRED.type) {
            // The event is sent only for the two statuses above, and it is sent even if the launch
            // is then skipped.
            triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Withdraw_Verify_email.event, Bundle())
            val requestCode = activity.REFRESH_WITHDRAW_CODE
            val configure: (Intent) -> Unit = EmailVerificationIntentConfigurer
            // Not launched while a multi-table game is in front and the name check matches
            if (!StringBuilders.matches(EmailVerificationActivity::class.java, "MultiTableGameActivity")
                || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                log("\$\$\$ launchActivity", EmailVerificationActivity::class.simpleName)
                val intent = Intent(activity, EmailVerificationActivity::class.java)
                configure(intent)
                activity.startActivityForResult(intent, requestCode, null)
            }
        }
    }
}
