/*
 * Handles the deals active-games reply. When a game exists, it builds a MultiTableGameActivity
 * intent for the first entry, marked as already joined. It passes that intent to callback along
 * with a deals in-progress message. Otherwise it calls onNoActiveGames.
 */
package com.quareren.rummy.ui.game.viewModel

import android.content.Intent
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.ActiveGames
import com.quareren.rummy.ui.game.view.MultiTableGameActivity

class OtherActiveGamesResultCallback(val callback: (Intent, String) -> Unit, val viewModel: TournamentsGameViewModel, val onNoActiveGames: () -> Unit) : (ActiveGames) -> Unit {
    override fun invoke(it: ActiveGames) {
        if (it.success && !it.info.isEmpty()) {
            callback(Intent(viewModel.activity!!, MultiTableGameActivity::class.java).apply {
                this.putExtra("alreadyJoined", true)
                this.putExtra("tableId", it.info[0]._id)
                this.putExtra("poolId", it.info[0].planId)
                // planDetails must contain dealMode as a string, or this throws before callback
                // runs.
                this.putExtra("dealsMode", it.info[0].planDetails["dealMode"].string)
                this.putExtra("planDetails", it.info[0].planDetails.toString())
            }, viewModel.context!!.getString(R.string.deals_game_in_progress))

        } else {
            onNoActiveGames()
        }
    }
}
