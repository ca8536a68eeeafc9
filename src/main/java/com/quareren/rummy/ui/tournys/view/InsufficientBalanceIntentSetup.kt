/*
 * Fills an intent with balance, buy-in and shortfall extras, plus a result receiver that closes
 * the tournament details activity once an amount has been added.
 */
package com.quareren.rummy.ui.tournys.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.os.ResultReceiver

internal class InsufficientBalanceIntentSetup(
    private val activity: MultiLevelTourneyDetailsActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val balance = 0
        intent.putExtra("balance", balance.toDouble())
        val buyIn = 500
        intent.putExtra("buyIn", buyIn.toDouble())
        // Stored as an Int, unlike the two Double extras above; with these values it is 500.
        intent.putExtra(
            "insufficientBalance", Math.abs(buyIn)
        )

        intent.putExtra("resultReceiver", object : ResultReceiver(null) {
            @SuppressLint("RestrictedApi")
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // A null bundle, or one without addedAmt, leaves the activity open; resultCode is
                // not checked.
                if (resultData?.containsKey("addedAmt") == true)
                    activity.finish()
            }
        })
    }
}
