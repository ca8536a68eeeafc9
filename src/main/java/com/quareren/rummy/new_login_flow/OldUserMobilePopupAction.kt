/*
 * Callback that opens the activity's mobile number popup, passing true as its flag.
 */
package com.quareren.rummy.new_login_flow

class OldUserMobilePopupAction(private val activity: GuestUserActivity) : () -> Unit {
    override fun invoke() = activity.enterMobileNumberPopup(true)
}
