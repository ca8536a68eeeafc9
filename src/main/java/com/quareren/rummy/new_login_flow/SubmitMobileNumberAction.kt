/*
 * Runs when the mobile number sheet is submitted. For store installs it first requires the age
 * checkbox, then logs the typed number as a Firebase event. It then validates the number and
 * either starts the existence check or shows an inline error.
 */
package com.quareren.rummy.new_login_flow

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.extensions.isFromPlayStore
import com.quareren.rummy.extensions.isValidPhoneNumber
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.utils.Constants

class SubmitMobileNumberAction(
    private val activity: GuestUserActivity, private val dialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        // An unticked above-18 box shows its error and stops before any event or check; if the
        // activity has no sheet or the box is missing, this gate is skipped.
        if (isFromPlayStore()) {
            activity.mobileNumberBottomSheetDialog?.findViewById<CheckBox>(R.id.above_18)?.let { above18CheckBox ->
                if (!above18CheckBox.isChecked) {
                    dialog.findViewById<TextView>(R.id.above_18_error)!!.visibility = View.VISIBLE
                    return
                }
            }
        }
        // The event records the raw text before validation, so invalid entries are logged too.
        val bundle = Bundle().apply {
            putString(
                "Mobile_Number",
                dialog.findViewById<EditText>(R.id.et_mobileNumber)!!.text.toString()
            )
        }
        triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Enter_Mobile.event, bundle)
        val phoneNumber = dialog.findViewById<EditText>(R.id.et_mobileNumber)!!.text.toString()
        // A valid number starts the check and hides any earlier error; otherwise the error shows
        // with the valid-number prompt.
        if (phoneNumber.isNotEmpty() && phoneNumber.isValidPhoneNumber()) {
            activity.checkMobileExits(phoneNumber)
            dialog.findViewById<TextView>(R.id.et_mobile_error)!!.visibility = View.GONE
        } else {
            dialog.findViewById<TextView>(R.id.et_mobile_error)!!.visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.et_mobile_error)!!.text =
                activity.getString(R.string.please_enter_a_valid_number)
        }
    }
}
