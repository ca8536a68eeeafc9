/*
 * Fills a replay launch intent with a gameDetails extra. The extra is a JSON map whose poolId,
 * tableId and userToken come from the fragment's intent, with gameFormat fixed to korummy.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.extensions.toJson

class KOReplayLaunchExtrasCallback(private val fragment: KOGameFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            putExtra("gameDetails",
                mapOf(
                    "poolId" to fragment.intent["planDetails"]["poolId"],
                    "gameFormat" to "korummy",
                    "tableId" to fragment.intent["tableId"],
                    "userToken" to fragment.intent["planDetails"]["poolId"]
                ).toJson()
            )
        }
    }
}
