/*
 * Handles taps on the tournament details join button and picks one action from the shared
 * flFreeOnClickAction flag, the button's current label and the plan details. An "addmoney" flag
 * opens the add-balance screen. A label that says registration has not opened shows a toast with
 * the opening time. A user who has already joined gets the unregister popup. Otherwise blocked and
 * banned-state users are stopped, and the rest go to a token, ticket or cash balance check.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Intent
import android.widget.Button
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.showBannedStatesBottomSheet
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.suspendedPopup
import com.quareren.rummy.extensions.timeHMSAFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.popups.showUnRegisterPopup
import com.quareren.rummy.ui.wallet.view.AddBalanceNewUserActivity
import helpers.StringBuilders
import java.util.Date
import kotlin.jvm.internal.Ref

internal class TournysDetailsJoinAction(
    private val flFreeOnClickAction: Ref.ObjectRef<String>,
    private val detailsActivity: TournysDetailsActivity,
) : Function0<Unit> {
    override fun invoke() {
        // This branch is checked before all others; the reset actions set the flag to empty, which
        // sends later taps to the label and registration checks below.
        if (flFreeOnClickAction.element == "addmoney") {
            val intentSetup = TournysDetailsAddBalanceIntentCallback(detailsActivity)
            // Skipped while a multi-table game is in front
            if (!StringBuilders.matchesSimpleName(AddBalanceNewUserActivity::class.java, "MultiTableGameActivity")
                || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                log("\$\$\$ launchActivity", AddBalanceNewUserActivity::class.simpleName)
                val intent = Intent(detailsActivity, AddBalanceNewUserActivity::class.java)
                intentSetup.invoke(intent)
                // The request code -1 is negative, so Android delivers no onActivityResult for
                // this launch.
                detailsActivity.startActivityForResult(intent, -1, null)
            }
        } else if (detailsActivity.findViewById<Button>(R.id.btn_joinTournys).text.contains(
                detailsActivity.getString(
                    R.string.registrations_open_in
                )
            )
        ) {
            // The opening time is startTime minus ticketsOpenTime minutes, and a null
            // ticketsOpenTime counts as 0; for example, ticketsOpenTime 30 moves the time back
            // 1,800,000 ms, so a 22:00 start shows 21:30.
            detailsActivity.showToast(String.format(detailsActivity.getString(R.string.registration_for_this_tourney_opens_at),
                timeHMSAFormat.format(Date(detailsActivity.tournys_plan_details.startTime-((detailsActivity.tournys_plan_details.ticketsOpenTime ?: 0) * 60000L)))))
        } else if (detailsActivity.tournys_plan_details.userJoined) {
            // A user who is already registered gets the unregister popup instead of joining again.
            detailsActivity.showUnRegisterPopup(
                detailsActivity.tournys_plan_details,
                TournysDetailsLeaveTournamentCallback(detailsActivity)
            )

        } else {
            // The blocked check runs before the banned-state check, so a blocked user sees the
            // suspension popup even when BANNED_STATE is set.
            if (retrieveBoolean("isUserBlocked")) {
                // User blocked notice
                detailsActivity.suspendedPopup(
                    TournysDetailsSuspendedCallback(detailsActivity)
                )
            } else if (!detailsActivity.profileViewModel.isStaff && retrievePermanentBoolean(
                    "BANNED_STATE",
                    false
                )
            ) {
                // Staff users skip this sheet even when BANNED_STATE is stored as true; the stored
                // default is false.
                detailsActivity.showBannedStatesBottomSheet()
            } else {
                // A discount with a zero entry fee goes straight to checkBalance and skips token
                // and ticket routing; a null flag or a null fee fails this test.
                if (detailsActivity.tournys_plan_details.planDetails.isDiscountApplicable == true &&
                    detailsActivity.tournys_plan_details.planDetails.discountEntryFee?.let { it == 0 } == true
                ) {
                    detailsActivity.checkBalance(detailsActivity.tournys_plan_details)
                } else {
                    // Tokens are checked before tickets when both apply, and cash balance is the
                    // fallback.
                    when {
                        detailsActivity.isTokensApplicable() -> {
                            detailsActivity.checkBalanceTokens()
                        }

                        detailsActivity.isTicketApplicable() -> {
                            detailsActivity.checkTicketBalance(detailsActivity.tournys_plan_details)
                        }

                        else -> {
                            detailsActivity.checkBalance(detailsActivity.tournys_plan_details)
                        }
                    }
                }
            }
        }
    }
}
