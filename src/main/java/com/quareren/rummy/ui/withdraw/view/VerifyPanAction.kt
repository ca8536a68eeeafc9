/*
 * Starts PAN verification through DecentroKycActivity from the withdraw screen when the KYC info
 * marks PAN as required or not required. The analytics event is logged on every call, before the
 * status check. The launch is skipped only when the name check matches and the current activity is
 * a MultiTableGameActivity.
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent
import android.os.Bundle

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.kyc_related_classes.view.DecentroKycActivity
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.KycStatusType

import util.StringBuilders

class VerifyPanAction(
    private val info: KycDetails.KycDetailsInfo,
    private val activity: WithdrawActivity
) : () -> Unit {
    override fun invoke() {
        triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Withdraw_Verify_PAN.event, Bundle())
        if (info.isPanVerified == KycStatusType.REQUIRED.type || info.isPanVerified == KycStatusType.NOT_REQUIRED.type) {
            val configure: (Intent) -> Unit = DecentroKycIntentConfigurer
            // Not launched while a multi-table game is in front and the name check matches
            if (!StringBuilders.matches(DecentroKycActivity::class.java, "MultiTableGameActivity")
                || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                log("\$\$\$ launchActivity", DecentroKycActivity::class.simpleName)
                val intent = Intent(activity, DecentroKycActivity::class.java)
                configure(intent)
                // With a negative request code, Android returns no result, so this launch acts
                // like a plain startActivity and the withdraw screen gets no callback.
                activity.startActivityForResult(intent, -1, null)
            }
        }
    }
}
