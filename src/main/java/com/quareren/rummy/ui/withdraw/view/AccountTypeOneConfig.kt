/*
 * Puts account type 1 into an intent under "ACCOUNT_TYPE".
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent

object AccountTypeOneConfig : (Intent) -> Unit {
    override operator fun invoke(intent: Intent) {
        intent.putExtra("ACCOUNT_TYPE", 1)
    }
}
