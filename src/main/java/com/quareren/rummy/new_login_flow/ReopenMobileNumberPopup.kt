/*
 * Closes any open mobile number sheet before showing it again with both flags true.
 */
package com.quareren.rummy.new_login_flow

class ReopenMobileNumberPopup(private val activity: GuestUserActivity) : () -> Unit {
    override fun invoke() {
        activity.mobileNumberBottomSheetDialog?.dismiss()
        activity.enterMobileNumberPopup(true, true)
    }
}
