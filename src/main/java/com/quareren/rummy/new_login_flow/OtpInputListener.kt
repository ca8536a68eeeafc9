/*
 * Reacts to each change of the OTP text in the dialog. An entry of exactly four characters enables
 * and restyles the verify button and clicks it at once. Any other length turns the button back
 * off.
 */
package com.quareren.rummy.new_login_flow

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

class OtpInputListener(
    private val dialog: BottomSheetDialog,
    private val activity: GuestUserActivity
) : (String) -> Unit {

    override fun invoke(otp: String) {

        // Only a length of exactly four submits; five or more characters fall through to the reset
        // branch.
        if (otp.length == 4) {
            dialog.findViewById<AppCompatButton>(R.id.btn_verifyOtp)!!.isEnabled = true
            dialog.findViewById<AppCompatButton>(R.id.btn_verifyOtp)!!.background =
                activity.resources.getDrawable(R.drawable.button_border_green, null)
            val button: AppCompatButton = dialog.findViewById<AppCompatButton>(R.id.btn_verifyOtp)!!
            button.performClicked()
        } else if (dialog.findViewById<AppCompatButton>(R.id.btn_verifyOtp)!!.isEnabled) {
            dialog.findViewById<AppCompatButton>(R.id.btn_verifyOtp)!!.isEnabled = false
            dialog.findViewById<AppCompatButton>(R.id.btn_verifyOtp)!!.background =
                activity.resources.getDrawable(R.drawable.button_disabled, null)
        }
    }
}
