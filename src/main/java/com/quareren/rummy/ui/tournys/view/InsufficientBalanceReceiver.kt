/*
 * Result receiver that closes the tournament details activity once a result bundle containing
 * "addedAmt" arrives, and ignores every other result.
 */
package com.quareren.rummy.ui.tournys.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.os.ResultReceiver

@SuppressLint("RestrictedApi")
internal class InsufficientBalanceReceiver(private val activity: TournysDetailsActivity) : ResultReceiver(null) {
    override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
        if (bundle?.containsKey("addedAmt") == true) {
            activity.finish()
        }
    }
}
