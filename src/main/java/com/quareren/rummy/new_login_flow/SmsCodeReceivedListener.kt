/*
 * Takes a received SMS code, logs its arrival and writes it into the PIN view of the open OTP
 * dialog, if there is one.
 */
package com.quareren.rummy.new_login_flow

import com.chaos.view.PinView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log

class SmsCodeReceivedListener(private val activity: GuestUserActivity) : (String) -> Unit {

    override fun invoke(it: String) {

        "smsBroadcastReceiver".log("OTP received")
        val pinView: PinView? = activity.otpBottomSheetDialog?.findViewById(R.id.otp_view)
        pinView?.setText(it)
    }
}
