/*
 * Intent callback that ignores its argument, for callers that need a handler.
 */
package com.quareren.rummy.ui.wallet.view

import android.content.Intent

internal object StartIntentNoOpCallback : (Intent) -> Unit {
    override fun invoke(type: Intent) {}
}
