/*
 * Handles a tap on a tournament card. Guests in GuestUserActivity get the mobile-number popup.
 * Others pass the play-permission check and, if logged in, the address check before a details
 * screen opens. gotoDetailsScreen logs an analytics event and picks the single-level or
 * multi-level details activity. It attaches the tournament plus a token or ticket flag computed
 * from the fragment's view models.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import android.os.Bundle
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.getRemainTImeInMinutes
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.view.MultiLevelTourneyDetailsActivity
import com.quareren.rummy.ui.tournys.view.TournysDetailsActivity
import com.quareren.rummy.utils.Constants
import java.io.Serializable

/**
 * Checks the eligibility and gets the details of the tourneys
 * if eligible
 */
internal class TourneyItemClickHandler(private val fragment: NewTourneyFragment) : (ActiveTournamentsInfo) -> Unit {

    override fun invoke(info: ActiveTournamentsInfo) {
        // A logged-out user outside GuestUserActivity is not stopped here and continues to the
        // permission check.
        if (!isLoggedIn() && fragment.activity is GuestUserActivity) {
            (fragment.activity as GuestUserActivity).enterMobileNumberPopup()
            return
        }

        fragment.requireActivity().checkUserAllowToPlay {
            // Nothing opens while a multi-table game is the current activity.
            if (currentActivity !is MultiTableGameActivity) {
                if (isLoggedIn()) {
                    fun gotoDetailsScreenAction() {
                        gotoDetailsScreen(info, fragment)
                    }
                    // Logged-in users reach the details screen only through the
                    // address-verification callback; guests skip that check.
                    fragment.requireActivity().checkUserAddressVerificationStatus { gotoDetailsScreenAction() }
                } else {
                    gotoDetailsScreen(info, fragment)
                }
            }
        }
    }

    private fun gotoDetailsScreen(info: ActiveTournamentsInfo, fragment: NewTourneyFragment) {
        triggerCustomFirebaseEvent(
            Constants.FirebaseCustomEvents.Tourneys_Join.event,
            Bundle().apply { putString("tournament_id", info._id) }
        )
        // Local launcher: does nothing when the fragment has no activity, otherwise builds an
        // explicit intent, lets the caller add extras and starts it.
        fun launchActivity(clazz: Class<*>, launchIntent: Intent.() -> Unit) {
            fragment.activity?.let {
                if (clazz.simpleName == "MultiTableGameActivity" && currentActivity != null && currentActivity is MultiTableGameActivity) return
                log("$$$ launchActivity", clazz.simpleName)
                val intent = Intent(it, clazz)
                launchIntent(intent)
                // Request code -1 is negative, so the host activity returns no result for this
                // launch.
                fragment.startActivityForResult(intent, -1, null)
            }
        }
        // Null levels count as 1, so groupId "g" with levels 3 opens the multi-level screen, while
        // levels null or 1 opens the single-level one.
        if (info.groupId?.isNotEmpty() == true && (info.levels ?: 1L) != 1.toLong()) {
            launchActivity(MultiLevelTourneyDetailsActivity::class.java, {
                putExtra("TOURNYS_PLAN_DETAILS", info as Serializable)
                // Tokens win over tickets, and null counts read as 0. With canApplyTokens true and
                // entryTokens null, the token flag is set even at 0 tokens, and the ticket check
                // is then skipped.
                if ((info.planDetails?.canApplyTokens == true)
                    && (fragment.jaxViewModel.jaxRoundLL.value?.tokens ?: 0) >= (info.planDetails?.entryTokens ?: 0)) {
                    putExtra("IS_TOKEN_APPLICABLE", true)
                } else if (checkTicketsApplicableOrNot(info, fragment)) {
                    putExtra("IS_TICKET_APPLICABLE", true)
                }
            })
        } else {
            launchActivity(TournysDetailsActivity::class.java, {
                putExtra("TOURNYS_PLAN_DETAILS", info as Serializable)
                if ((info.planDetails?.canApplyTokens == true)
                    && (fragment.jaxViewModel.jaxRoundLL.value?.tokens ?: 0) >= (info.planDetails?.entryTokens ?: 0)) {
                    putExtra("IS_TOKEN_APPLICABLE", true)
                } else if (checkTicketsApplicableOrNot(info, fragment)) {
                    putExtra("IS_TICKET_APPLICABLE", true)
                }
            })
        }
    }

    /**
     * True only when every condition holds, checked left to right with short-circuiting; the !!
     * fields throw if null once reached. Example: ticketCount 2, passesApplicable 1,
     * ticketsAllowed 5, ticketsJoined 4, ticketsCloseTime 10, ticketsOpenTime 60 and 30 minutes
     * remaining passes, since 30 lies between 10 and 60.
     */
    private fun checkTicketsApplicableOrNot(
        activeTournamentDataModel: ActiveTournamentsInfo, fragment: NewTourneyFragment): Boolean {
        val applyPass = activeTournamentDataModel.planDetails?.canApplyPass ?: false
        return applyPass
                && (fragment.walletViewModel.ticketCount?.value ?: 0) > 0
                && (fragment.walletViewModel.ticketCount?.value ?: 0) >=
                activeTournamentDataModel.planDetails.passesApplicable!!
                && (activeTournamentDataModel.ticketsAllowed ?: 0) > (activeTournamentDataModel.ticketsJoined ?: 0)
                && getRemainTImeInMinutes(activeTournamentDataModel.startTime)
                .compareTo(activeTournamentDataModel.ticketsCloseTime!!) >= 0
                && getRemainTImeInMinutes(activeTournamentDataModel.startTime)
                .compareTo(activeTournamentDataModel.ticketsOpenTime!!) <= 0
    }
}
