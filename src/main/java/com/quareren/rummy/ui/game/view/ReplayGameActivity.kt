/*
 * Opens the replay screen from either an in-app launch or a deep link. An intent without a data
 * scheme carries the game details as a JSON string extra; a link's path gives a short format code
 * and a game id instead. An unknown code or a short path shows an alert that closes the activity.
 * Otherwise a Firebase event records the game format and a ReplayGameFragment is placed in the
 * replay container.
 */
package com.quareren.rummy.ui.game.view

import com.github.salomonbrys.kotson.jsonObject

import android.os.Bundle
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.FullScreenScreenOnActivity
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.utils.Constants

class ReplayGameActivity : FullScreenScreenOnActivity() {
    var gameDetails: JsonObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_replay_game)

        if (intent.data?.scheme == null)
            gameDetails = intent.getStringExtras("gameDetails").toJsonTree().obj
        else intent.data?.let {
            // Deep link path: /replay/<format code>/<game id>
            val formatFromUrl = it.path!!.replace("/replay/", "").split("/")
            // For example, a path "/replay/po/123" splits into ["po", "123"], giving format
            // "pools" and game id "123".
            val format = when (formatFromUrl[0]) {
                "to" -> "rummytournament"
                "po" -> "pools"
                "bo" -> "deals"
                "pt" -> "points"
                "ko" -> "korummy"
                else -> ""
            }
            log("formatformat",formatFromUrl)
            // An unrecognised code maps to an empty format, so it also lands here.
            if (format.isEmpty() || formatFromUrl.size < 2) {
                errorAlert()
            } else {
                // A path without a second segment gives the error alert above.
                gameDetails = jsonObject("gameFormat" to format, "gameId" to formatFromUrl[1])
            }
        } ?: errorAlert()

        // gameDetails stays null on the error paths, so no fragment is placed behind the alert.
        if (gameDetails != null) {
            triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.GAME_HISTORY.event, Bundle().apply {
                // The extras JSON must carry gameFormat, since it is read here as a string.
                putString("gameFormat", gameDetails!!["gameFormat"].string)
            })
            // A game with an id is replayed alone; a table's pool (the end screens give its poolId) deal by deal.
            replaceFragment(ReplayGameFragment.newInstance(gameDetails!!, gameDetails!!.has("gameId")), R.id.replayFragment)
        }
    }

    /**
     * Confirming the alert dismisses it and finishes the activity.
     */
    fun errorAlert() {
        gameAlert(
            "Error in opening Game",
            "Error in opening Game",
            "OK",
            onConfirm =  { _, d -> d.dismiss(); finish() }
        )
    }
}
