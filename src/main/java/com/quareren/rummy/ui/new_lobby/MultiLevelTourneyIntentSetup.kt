/*
 * Puts the same extras as the live setup, the tournament as a Serializable extra and
 * FROM_COMPLETED false, for the multi-level screen.
 */
package com.quareren.rummy.ui.new_lobby

import android.content.Intent

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

import java.io.Serializable

class MultiLevelTourneyIntentSetup(val info: ActiveTournamentsInfo) : (Intent) -> Unit {
    override fun invoke(i: Intent) {
        i.putExtra("TOURNYS_PLAN_DETAILS", info as Serializable)
        i.putExtra("FROM_COMPLETED", false)
    }

}
