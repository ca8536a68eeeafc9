/*
 * Puts account type 2 into an intent under "ACCOUNT_TYPE".
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent

object AccountTypeTwoConfig : (Intent) -> Unit {
    override operator fun invoke(intent: Intent) {
        intent.putExtra("ACCOUNT_TYPE", 2)
    }
}
