/*
 * Handles the result of an active-games check. If at least one game is found, it builds an intent
 * for MultiTableGameActivity from the first listed table and passes it to the callback with the
 * points-game-in-progress text. Otherwise it requests active games with the payload and hands the
 * same callback and onNoActiveGames to the next handler.
 */
package com.quareren.rummy.ui.game.viewModel

import android.content.Intent
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui.game.model.ActiveGames
import com.quareren.rummy.ui.game.view.MultiTableGameActivity

class OtherActiveGamesHandler(
    private val callback: (Intent, String) -> Unit,
    private val model: TournamentsGameViewModel,
    private val payload: JsonObject,
    private val onNoActiveGames: () -> Unit
) : (ActiveGames) -> Unit {
    override fun invoke(otherActiveGame: ActiveGames) {
        // Only info[0] is used, and any further entries are ignored.
        if (otherActiveGame.success && otherActiveGame.info.isNotEmpty()) {
            // model.activity and model.context must be non-null here, or the !! calls throw.
            callback(Intent(model.activity!!, MultiTableGameActivity::class.java).apply {
                putExtra("tableId", otherActiveGame.info[0]._id)
                putExtra("planDetails",otherActiveGame.info[0].planDetails.toString())
                putExtra("alreadyJoined",true)
                putExtra("configDetails", otherActiveGame.info[0].configDetails.toString())
            }, model.context!!.getString(R.string.points_game_in_progress))
        } else {
            model.apiServicesGamePools.getActiveGames(payload).execute(
                model.activity,
                false,
                callback = OtherActiveGamesWithPayloadCallback(callback, model, payload, onNoActiveGames)
            )
        }
    }
}
