/*
 * Runs the free join step once checkFraudStatus calls it: tournaments that have started get a
 * toast, and then the string in flFreeOnClickAction picks the action. "normaljoin" opens the prize
 * flow, "graybutton" prompts a guest or shows when registration opens, and "addmoney" asks for the
 * add-money popup. Any other value does nothing.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.timeHMSAFormat
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import java.util.Date
import kotlin.jvm.internal.Ref

class FreeTourneyCallback(
    private val data: ActiveTournamentsInfo,
    private val adapter: NewTourneyAdapter,
    private val flFreeOnClickAction: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        // Milliseconds from now to startTime; zero or less means the tournament has begun.
        val timeLeft = (Date(data.startTime).time.minus(Date().time))
        if (timeLeft <= 0) {
            adapter.context.showToast(adapter.context.getString(R.string.tournament_started))
        } else {
            // Read when the callback runs, so the latest value in the shared box decides the
            // branch.
            when (flFreeOnClickAction.element) {
                "normaljoin" -> {
                    // When formattedMaxTables equals joinedUsers, the tap is silently ignored.
                    if (data.planDetails.formattedMaxTables != data.joinedUsers) {
                        adapter.onPrizeClicked.invoke(data, /* entry type */ "Cash", /* group tag: none */ "")
                    }
                }
                "graybutton" -> {
                    // Only a logged-out user on a GuestUserActivity gets the mobile prompt;
                    // everyone else sees the opening time. For example, a ticketsOpenTime of 30
                    // gives startTime minus 1,800,000 ms, and a null ticketsOpenTime gives
                    // startTime itself.
                    if(!isLoggedIn() && currentActivity is GuestUserActivity) {
                        (currentActivity as GuestUserActivity).enterMobileNumberPopup()
                    } else {
                        // Registration opens ticketsOpenTime minutes before the start time
                        adapter.context.showToast(
                            String.format(
                                adapter.context.getString(
                                    R.string.registration_for_this_tourney_opens_at
                                ),
                                timeHMSAFormat.format(
                                    Date(
                                        data.startTime.minus(
                                            (data.ticketsOpenTime?:0).times(60000L)
                                        )
                                    )
                                )
                            )
                        )
                    }
                }
                "addmoney" -> {
                    adapter.onPrizeClicked.invoke(data, /* entry type */ "ShowAddMoneyPopup", /* group tag: none */ "")
                }
            }
        }
    }
}
