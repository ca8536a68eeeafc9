/*
 * Passed to the bank-account screen launch; it leaves the intent unchanged.
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent

object ManageBankAccIntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) = Unit
}
