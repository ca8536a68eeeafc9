/*
 * Callback that shows the welcome-back popup with the pair's CheckDeviceUsageInfo; a null second
 * value throws.
 */
package com.quareren.rummy.new_login_flow

class OldUserPopupAction(
    private val activity: GuestUserActivity,
    private val info: Pair<Boolean, CheckDeviceUsageInfo?>,
) : () -> Unit {
    override fun invoke() = activity.welcomeBackUserPopup(info.second!!)
}
