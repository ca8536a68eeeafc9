/*
 * Fills a details-screen intent with the tournament as a Serializable extra and sets
 * FROM_COMPLETED to false.
 */
package com.quareren.rummy.ui.new_lobby

import android.content.Intent

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

import java.io.Serializable

class LiveTourneyIntentSetup(val info: ActiveTournamentsInfo) : (Intent) -> Unit {
    override fun invoke(i: Intent) {
        i.putExtra("TOURNYS_PLAN_DETAILS", info as Serializable)
        i.putExtra("FROM_COMPLETED", false)
    }

}
