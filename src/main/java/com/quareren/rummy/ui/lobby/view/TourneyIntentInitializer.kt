/*
 * Puts the held leaderboard item into an intent under one key, with a cast so the Serializable
 * overload of putExtra is chosen.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import java.io.Serializable

internal class TourneyIntentInitializer(
    private val item: SpecialLeaderboardDetails.SpecialLeaderboardItem?,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("TOURNYS_PLAN_DETAILS", item as Serializable)
    }
}
