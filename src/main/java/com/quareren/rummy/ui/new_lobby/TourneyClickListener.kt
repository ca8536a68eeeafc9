/*
 * Handles a tournament tap: a logged-out user inside the authentication activity is sent to that
 * activity again, otherwise the host activity's play check receives the rejoin balance check as
 * its allowUserToPlay action.
 */
package com.quareren.rummy.ui.new_lobby

import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui_new.AuthenticationActivity

class TourneyClickListener(private val fragment: NewLobbyFragment): (ActiveTournamentsInfo)->Unit {
    override fun invoke(it: ActiveTournamentsInfo) {
        // A logged-out user in any other activity falls through to the play check.
        if (!isLoggedIn() && fragment.activity is AuthenticationActivity)
            fragment.launchActivity<AuthenticationActivity> {
                NoOpIntentSetup(this)
            }
        else {
            fragment.requireActivity()
                .checkUserAllowToPlay(allowUserToPlay = CheckBalanceAction(fragment, it))
        }
    }

}
