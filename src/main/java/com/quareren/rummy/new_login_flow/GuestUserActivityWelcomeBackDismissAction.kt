/*
 * Dismisses the activity's welcome-back bottom sheet, if one is set, when invoked.
 */
package com.quareren.rummy.new_login_flow

class GuestUserActivityWelcomeBackDismissAction(val activity: GuestUserActivity) :
    () -> Unit {
    override operator fun invoke() {
        activity.welcomeBackBottomSheetDialog?.dismiss()
    }
}
