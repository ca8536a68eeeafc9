/*
 * Accepts an Intent and leaves it unchanged, so invoking it has no effect at all.
 */
package com.quareren.rummy.extensions

import android.content.Intent
import kotlin.jvm.internal.Lambda

internal class ExtensionsKtCheckFraudStatus7 : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // launched without extra intent data
    }
}
