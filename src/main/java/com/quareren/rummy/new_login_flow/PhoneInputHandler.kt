/*
 * Given the current phone text, updates the activity's last phone status and refreshes the submit
 * button.
 */
package com.quareren.rummy.new_login_flow

import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R

class PhoneInputHandler(private val activity: GuestUserActivity, private val dialog: BottomSheetDialog) : (String) -> Unit {
    override fun invoke(phone: String) {
        // Under ten characters, it disables only if proceed is enabled; otherwise it returns
        // without any change.
        val enabled =
            if (phone.length == 10) true
            else if (dialog.findViewById<AppCompatButton>(R.id.btn_proceed)!!.isEnabled) false
            else return
        activity.lastPhoneStatus = enabled
        activity.setPhoneSubmitButtonStatus()
    }
}
