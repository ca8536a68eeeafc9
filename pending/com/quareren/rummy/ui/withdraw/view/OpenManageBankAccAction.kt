/*
 * Opens the bank-account management screen from the withdraw screen and asks for a result under
 * the withdraw refresh request code. The empty ManageBankAccIntentConfigurer is applied to the
 * intent before launch. The launch is skipped only when the name check matches and the current
 * activity is a MultiTableGameActivity.
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.manage_bank_accounts.view.ManageBankAccActivity

import util.StringBuilders

class OpenManageBankAccAction(
    private val activity: WithdrawActivity
) : () -> Unit {
    override fun invoke() {
        // The result comes back to this WithdrawActivity tagged with this code.
        val requestCode = activity.REFRESH_WITHDRAW_CODE
        val configure: (Intent) -> Unit = ManageBankAccIntentConfigurer
        // Not launched while a multi-table game is in front and the name check matches
        if (!StringBuilders.matches(ManageBankAccActivity::class.java, "MultiTableGameActivity")
            || currentActivity == null
            || currentActivity !is MultiTableGameActivity
        ) {
            log("\$\$\$ launchActivity", ManageBankAccActivity::class.simpleName)
            val intent = Intent(activity, ManageBankAccActivity::class.java)
            configure(intent)
            activity.startActivityForResult(intent, requestCode, null)
        }
    }
}
