/*
 * Fills a launch intent with a fixed balance of 0 and a buy-in of 500, giving insufficientBalance
 * |500 - 0| = 500, and attaches a ResultReceiver built with a null handler, so results arrive on
 * whichever thread sends them.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import android.os.Bundle
import android.annotation.SuppressLint
import android.support.v4.os.ResultReceiver

object JoinTourneyLauncher : (Intent) -> Unit {

    override fun invoke(launchIntent: Intent) {
            launchIntent.apply {
                putExtra("balance", 0.0)
                putExtra("buyIn", 500.0)
                putExtra("insufficientBalance", Math.abs((500 - 0).toInt()))
                putExtra("resultReceiver", @SuppressLint("RestrictedApi") object : ResultReceiver(null) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        if (resultData?.containsKey("addedAmt") == true) {
                        }
                    }
                })
            }
    }
}
