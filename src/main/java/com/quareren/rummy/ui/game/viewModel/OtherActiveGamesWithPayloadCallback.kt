/*
 * Handles the pools active-games reply. An existing pools game yields a MultiTableGameActivity
 * intent for the first entry, which is passed to callback with a pools message. Otherwise the same
 * payload goes to the deals service, and that reply is handled by OtherActiveGamesResultCallback.
 */
package com.quareren.rummy.ui.game.viewModel

import android.content.Intent
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui.game.model.ActiveGames
import com.quareren.rummy.ui.game.view.MultiTableGameActivity

class OtherActiveGamesWithPayloadCallback(
        val callback: (Intent, String) -> Unit,
        val viewModel: TournamentsGameViewModel,
        val payload: JsonObject,
        val onNoActiveGames: () -> Unit
) : (ActiveGames) -> Unit {
    override fun invoke(it: ActiveGames) {
        if (it.success && !it.info.isEmpty()) {

            callback(Intent(viewModel.activity!!, MultiTableGameActivity::class.java).apply {
                this.putExtra("alreadyJoined", true)
                this.putExtra("tableId", it.info[0]._id)
                this.putExtra("planId", it.info[0].planId)
                // Unlike the deals path, this intent uses the planId and poolType keys and adds
                // configDetails in its string form.
                this.putExtra("poolType", it.info[0].planDetails["poolValue"].string)
                this.putExtra("planDetails", it.info[0].planDetails.toString())
                this.putExtra("configDetails", "${it.info[0].configDetails}")
            }, viewModel.context!!.getString(R.string.pools_game_in_progress))

        } else {
            // No pools game in progress: look for an active deals game instead
            viewModel.apiServicesGameDeals.getActiveGames(payload).execute(viewModel.activity, false) { result ->
                OtherActiveGamesResultCallback(callback, viewModel, onNoActiveGames).invoke(result)
            }
        }
    }
}
