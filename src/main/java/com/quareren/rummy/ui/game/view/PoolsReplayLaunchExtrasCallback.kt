/*
 * Adds a gameDetails JSON extra to the replay launch intent. Its values are read from the
 * fragment's intent with kotson indexing, and gameFormat is fixed to pools.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.extensions.toJson

internal class PoolsReplayLaunchExtrasCallback(private val fragment: PoolsGameFragment) : (Intent) -> Unit {

    override fun invoke(it: Intent) {
        it.putExtra("gameDetails", mapOf(
                "poolId" to fragment.intent["planDetails"]["poolId"],
                "gameFormat" to "pools",
                "tableId" to fragment.intent["tableId"],
                "userToken" to fragment.intent["planDetails"]["poolId"]
                ).toJson())
    }
}
