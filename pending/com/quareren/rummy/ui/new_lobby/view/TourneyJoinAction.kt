/*
 * Decides what happens when a user tries to join a tournament: guests on the guest screen are
 * asked for a mobile number, and everyone else goes through the play-permission check first.
 * Logged-in users must also pass address verification. The join step then stores the tournament on
 * the fragment and chooses a token, ticket or other balance check, or opens the add-balance
 * screen, based on the type string.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.log
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.wallet.view.AddBalanceNewUserActivity

internal class TourneyJoinAction(
    private val fragment: NewTourneyFragment,
) : (info: ActiveTournamentsInfo, type: String, tagName: String?) -> Unit {

    override fun invoke(it: ActiveTournamentsInfo, type: String, tagName: String?) {
        // Only a guest hosted by GuestUserActivity is stopped here; guests in any other activity
        // continue to the join flow.
        if (!isLoggedIn() && fragment.activity is GuestUserActivity) {
            (fragment.activity as GuestUserActivity).enterMobileNumberPopup()
        } else {
            fragment.requireActivity().checkUserAllowToPlay {
                // Address verification applies only to logged-in users.
                if (isLoggedIn()) {
                    fragment.requireActivity().checkUserAddressVerificationStatus {
                        joinTourney(fragment, it, type, tagName)
                    }
                } else {
                    joinTourney(fragment, it, type, tagName)
                }
            }
        }
    }

    private fun joinTourney(
        fragment: NewTourneyFragment,
        it: ActiveTournamentsInfo,
        type: String,
        tagName: String?
    ) {
        // The tournament is stored before branching, so whichever check runs next sees it.
        fragment.setInfo(it)

        // Any type other than these three strings falls through to the general balance check.
        when (type) {
            "Tokens" -> fragment.checkBalanceTokens(it)
            "Tickets" -> fragment.checkTicketBalance(it, tagName)
            "ShowAddMoneyPopup" -> {
                val activity = fragment.activity
                val cls = AddBalanceNewUserActivity::class
                // Skip opening the screen only when it is the multi-table game screen and that screen is already on top
                if (activity != null && (cls.java.simpleName != "MultiTableGameActivity" ||
                    currentActivity == null ||
                    currentActivity !is MultiTableGameActivity)
                ) {
                    log(
                        "$$$ launchActivity",
                        cls.simpleName
                    )
                    val intent = Intent(activity, cls.java)
                    // With a negative request code, no result is delivered back to the fragment.
                    fragment.startActivityForResult(intent, -1, null)
                }
            }
            else -> fragment.checkBalance(it)
        }

    }
}
