/*
 * Sets the ACCOUNT_TYPE extra to 2 on an intent before launch.
 */
package com.quareren.rummy.ui.wallet.view

import android.content.Intent

internal object PaytmAccountIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("ACCOUNT_TYPE", 2)
    }

}
