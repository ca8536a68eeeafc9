/*
 * Fills a launch intent with fixed balance and buy-in extras and attaches a receiver that reacts
 * when the launched screen reports back.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Intent
import kotlin.math.abs

internal class InsufficientBalanceIntentBuilder(private val activity: TournysDetailsActivity) : (Intent) -> Unit {
    override fun invoke(options: Intent) {
        options.putExtra("balance", 0.0)
        options.putExtra("buyIn", 500.0)
        options.putExtra("insufficientBalance", abs(500))
        options.putExtra("resultReceiver", InsufficientBalanceReceiver(activity))
    }
}
