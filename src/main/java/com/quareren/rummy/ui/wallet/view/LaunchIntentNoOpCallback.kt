package com.quareren.rummy.ui.wallet.view

import android.content.Intent

/**
 * Intent hook that leaves the intent unchanged; OpenAddBalanceAction applies it before launching.
 */
internal object LaunchIntentNoOpCallback : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
