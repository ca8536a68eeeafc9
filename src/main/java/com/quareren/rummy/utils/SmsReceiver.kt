package com.quareren.rummy.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony

/**
 * Reads an incoming SMS (android.provider.Telephony.SMS_RECEIVED, registered by the OTP screens) and hands
 * the OTP in it, the last group of 4 to 6 digits, to [listener].
 */
class SmsReceiver(private val listener: Listener) : BroadcastReceiver() {

    fun interface Listener {
        fun onReceiveOtp(message: String)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val body = Telephony.Sms.Intents.getMessagesFromIntent(intent)?.joinToString("") { it.messageBody ?: "" } ?: return
        Regex("\\b\\d{4,6}\\b").findAll(body).lastOrNull()?.value?.let { listener.onReceiveOtp(it) }
    }
}
