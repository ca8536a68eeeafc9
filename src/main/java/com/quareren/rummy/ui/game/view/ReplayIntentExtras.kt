/*
 * Adds a gameDetails extra to an intent as a JSON string holding tableId, gameFormat set to
 * points, and joinId and userToken, both taken from the uid entry of the owner's intent.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import com.quareren.rummy.extensions.toJson
import kotlin.jvm.internal.Lambda

internal class ReplayIntentExtras(private val owner: PointsGameFragment) : Lambda<Unit>(1),
    Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "gameDetails",
            mapOf(
                "joinId" to owner.intent["uid"],
                "gameFormat" to "points",
                "tableId" to owner.intent["tableId"],
                "userToken" to owner.intent["uid"]
            ).toJson()
        )
    }
}
