/*
 * Decides what happens when the tourney entry action runs on the multi-level tourney details
 * screen. It reads the activity's plan details, profile view model and stored flags. It then opens
 * exactly one of these: the unregister popup, the suspended popup, the banned-states sheet, or one
 * of the activity's balance checks. It keeps no state beyond the activity reference, so each call
 * re-reads the current values.
 */
package com.quareren.rummy.ui.tournys.view

import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.showBannedStatesBottomSheet
import com.quareren.rummy.extensions.suspendedPopup
import com.quareren.rummy.ui.tournys.popups.showUnRegisterPopup

class TourneyEntryAction(private val activity: MultiLevelTourneyDetailsActivity) : () -> Unit {

    override fun invoke() {
        // A user who has already joined goes straight to unregistering, and none of the entry
        // checks below run.
        if (activity.tournysPlanDetails.userJoined) {
            activity.showUnRegisterPopup(activity.tournysPlanDetails, UnRegisterPopupAction(activity))
        } else {

            // The blocked check comes before the banned-state check, so a blocked user sees the
            // suspended popup even if they are staff.
            if (retrieveBoolean("isUserBlocked")) {
                suspendedPopup(activity, OpenSupportAction(activity))
            } else {
                // Staff skip the banned-state flag. The flag defaults to false, so a missing value
                // lets entry continue.
                if (activity.profileViewModel.isStaff || !retrievePermanentBoolean("BANNED_STATE", false)) {
                    // A fully discounted entry only needs the regular balance check
                    if (activity.tournysPlanDetails.planDetails.isDiscountApplicable == true && activity.tournysPlanDetails.planDetails.discountEntryFee == 0) {
                        activity.checkBalance(activity.tournysPlanDetails)
                    } else {
                        // Tokens are checked first, then tickets, then the plain balance. If both
                        // flags are true, the token check wins.
                        if (activity.isTokensApplicable)
                            activity.checkBalanceTokens()
                        else if (activity.isTicketApplicable)
                            activity.checkTicketBalance(activity.tournysPlanDetails)
                        else
                            activity.checkBalance(activity.tournysPlanDetails)
                    }
                } else {
                    activity.showBannedStatesBottomSheet()
                }
            }
        }
    }
}
