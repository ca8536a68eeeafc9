/*
 * Handles the server reply to a tourney pass subscription on the details screen. A successful
 * reply goes on to registration, and a failed one shows a popup carrying the server's description.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.extensions.positiveNegativePopup
import com.quareren.rummy.ui.jacks_club.model.PassInfo
import com.quareren.rummy.ui.jacks_club.model.SubscribeTourneyPassResponse

class SubscribeTourneyPassHandler(
        private val activity: JaxClubDetailsActivity,
        private val pass: PassInfo
) : (SubscribeTourneyPassResponse) -> Unit {
    override fun invoke(it: SubscribeTourneyPassResponse) {
        if (it.success) {
            // Registration uses the activity's current jax status and the subscribed pass's name.
            activity.registerToTourney(activity.jaxStatus, pass.passName)
        } else {
            // The popup has an empty title, only a "Try Again" button, and a callback that ignores
            // the choice.
            activity.positiveNegativePopup(
                    R.drawable.ic_trophy, "", it.description,
                    "Try Again", null,
                    activity.binding.root as ViewGroup
                    , SubscribeTourneyPassIgnore
            )
        }
    }
}
