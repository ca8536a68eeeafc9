/*
 * Fills the launch intent for a replay. It reads poolId and tableId from the fragment's intent
 * data through kotson lookups. These values, with gameFormat fixed to deals, go into one JSON
 * string stored under the gameDetails extra.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.extensions.toJson

internal class ReplayLaunchExtrasCallback(private val fragment: DealsGameFragment) :
    (Intent) -> Unit {
    override fun invoke(launchIntent: Intent) {
        launchIntent.putExtra(
            "gameDetails",
            mapOf(
                "poolId" to fragment.intent["planDetails"]["poolId"],
                "gameFormat" to "deals",
                "tableId" to fragment.intent["tableId"],
                "userToken" to fragment.intent["planDetails"]["poolId"]
            ).toJson()
        )
    }
}
