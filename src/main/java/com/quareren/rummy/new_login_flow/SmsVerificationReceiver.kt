/*
 * Broadcast receiver for SMS Retriever results. On a successful retrieval it launches the consent
 * intent carried in the broadcast so the user can approve sharing the message; the result comes
 * back to the activity under its SMS_CONSENT_REQUEST code. On timeout it shows a short toast.
 */
package com.quareren.rummy.new_login_flow

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsVerificationReceiver(private val activity: GuestUserActivity) : BroadcastReceiver() {

    /**
     * Gets the User consent for receiving the SMS OTP
     */
    override fun onReceive(context: Context, intent: Intent) {

        // Broadcasts with any other action are ignored.
        when (intent.action) {

            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                val extras = intent.extras!!
                val smsRetrieverStatus = extras.get(SmsRetriever.EXTRA_STATUS) as Status

                // Status codes other than SUCCESS and TIMEOUT fall through with no action.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user
                            activity.startActivityForResult(consentIntent, activity.SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                            // If no activity can handle the consent intent, the error is only
                            // printed and the flow stops here.
                            e.printStackTrace()
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Time out occurred, handle the error.
                        Toast.makeText(context, "TIME_OUT", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
