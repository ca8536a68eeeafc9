/*
 * Provides a no-argument callback that closes the given dialog and then asks the activity to show
 * the mobile number popup.
 */
package com.quareren.rummy.new_login_flow

import com.google.android.material.bottomsheet.BottomSheetDialog

class EnterMobileNumberAction(
    private val dialog: BottomSheetDialog,
    private val activity: GuestUserActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.enterMobileNumberPopup(true)
    }
}
