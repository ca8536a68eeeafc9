/*
 * Fills a launch intent with the activity's plan details, an upcoming flag set to true and its
 * ticket flag; the Serializable cast throws if the details are not serializable.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Intent
import java.io.Serializable

internal class TournysPlanIntentBuilder(private val activity: TournysDetailsActivity) :
    (Intent) -> Unit {
    override fun invoke(options: Intent) {
        options.putExtra(
            "TOURNYS_PLAN_DETAILS",
            activity.tournys_plan_details as Serializable
        )
        options.putExtra("FROM_UPCOMING", true)
        options.putExtra("IS_TICKET_APPLICABLE", activity.isTicketApplicable)
    }
}
