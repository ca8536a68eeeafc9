/*
 * Opens the pending-withdrawals screen with the given response's list attached and asks for a
 * result under the pending withdrawal request code. PendingWithdrawalIntentConfigurer adds the
 * extra before the launch. The launch is skipped only when the name check matches and the current
 * activity is a MultiTableGameActivity.
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalResponse
import com.quareren.rummy.ui.wallet.view.PendingWithdrawalNewActivity

import util.StringBuilders

class OpenPendingWithdrawalAction(
    private val activity: WithdrawActivity,
    private val response: PendingWithdrawalResponse
) : () -> Unit {
    override fun invoke() {
        val requestCode = activity.REQUESTCODE_PENDING_WITHDRAWAL
        // The extra is read from response.info at launch time, when configure runs.
        val configure: (Intent) -> Unit = PendingWithdrawalIntentConfigurer(response)
        // Not launched while a multi-table game is in front and the name check matches
        if (!StringBuilders.matches(PendingWithdrawalNewActivity::class.java, "MultiTableGameActivity")
            || currentActivity == null
            || currentActivity !is MultiTableGameActivity
        ) {
            log("\$\$\$ launchActivity", PendingWithdrawalNewActivity::class.simpleName)
            val intent = Intent(activity, PendingWithdrawalNewActivity::class.java)
            configure(intent)
            activity.startActivityForResult(intent, requestCode, null)
        }
    }
}
