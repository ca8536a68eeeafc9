/*
 * Opens AddAccountActivity from WithdrawActivity for the account type picked in the type dialog.
 * Each branch picks the config object that writes that type as the "ACCOUNT_TYPE" extra, builds
 * the intent, applies the config and starts the activity. The branches differ only in the config
 * used. Values other than 0, 1 and 2 match no branch and open nothing.
 */
package com.quareren.rummy.ui.withdraw.view


import android.content.Intent

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.manage_bank_accounts.view.AddAccountActivity

class AccountTypeSelectedHandler(
    private val withdrawActivity: WithdrawActivity,
) : (Int) -> Unit {
    override operator fun invoke(accType: Int) {
        // Open the add-account screen with the chosen account type
        when (accType) {
            0 -> {
                // For example, accType 0 selects AccountTypeZeroConfig, so the intent carries
                // ACCOUNT_TYPE = 0.
                val config: (Intent) -> Unit = AccountTypeZeroConfig
                if (!(AddAccountActivity::class.java.simpleName == "MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", AddAccountActivity::class.simpleName)
                    val intent = Intent(withdrawActivity, AddAccountActivity::class.java)
                    config(intent)
                    // Request code 1 is non-negative, so the add-account result comes back to
                    // WithdrawActivity tagged with 1.
                    withdrawActivity.startActivityForResult(intent, 1, null)
                }
            }

            1 -> {
                // Same launch as branch 0, with ACCOUNT_TYPE = 1.
                val config: (Intent) -> Unit = AccountTypeOneConfig
                if (!(AddAccountActivity::class.java.simpleName == "MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", AddAccountActivity::class.simpleName)
                    val intent = Intent(withdrawActivity, AddAccountActivity::class.java)
                    config(intent)
                    withdrawActivity.startActivityForResult(intent, 1, null)
                }
            }

            2 -> {
                // Same launch again, with ACCOUNT_TYPE = 2.
                val config: (Intent) -> Unit = AccountTypeTwoConfig
                if (!(AddAccountActivity::class.java.simpleName == "MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", AddAccountActivity::class.simpleName)
                    val intent = Intent(withdrawActivity, AddAccountActivity::class.java)
                    config(intent)
                    // All three branches share request code 1, so the result code alone does not
                    // tell which type was chosen.
                    withdrawActivity.startActivityForResult(intent, 1, null)
                }
            }
        }
    }
}
