/*
 * Receives SMS Retriever broadcasts and, when the status is SUCCESS, reads the retrieved message
 * text from the intent extras.
 */
package com.quareren.rummy.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored; for this action the extras and the status are both asserted
        // non-null, so a missing one throws.
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status?
            when (status!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message: String? = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                }
            }
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(message: String)
        fun onFailure()
    }
}
