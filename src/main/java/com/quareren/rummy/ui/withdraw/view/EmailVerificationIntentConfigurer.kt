/*
 * Passed to the email verification launch; it leaves the intent unchanged.
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent

object EmailVerificationIntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) = Unit
}
