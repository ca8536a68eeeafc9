/*
 * Turns a raw JSON response into a TournamentSideInfo and passes it to the wrapped callback,
 * reading it from the response's tournamentDetails field.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.TournamentSideInfo

internal class TournamentSideInfoCallback(
    private val callback: (TournamentSideInfo) -> Unit
) : (JsonElement?) -> Unit {
    override fun invoke(response: JsonElement?) {
        // A null response throws here because of the non-null assertion.
        val tournamentDetailsElem = response!!["tournamentDetails"]
        val result = try {
            val tournamentDetailsS =
                if (tournamentDetailsElem.isJsonObject || tournamentDetailsElem.isJsonArray) tournamentDetailsElem else tournamentDetailsElem.string.toJsonTree()
            gson.fromJson<TournamentSideInfo>(tournamentDetailsS)
        } catch (ex: Exception) {
            // If the first attempt throws, the raw element is parsed directly.
            gson.fromJson<TournamentSideInfo>(tournamentDetailsElem)
        }
        callback.invoke(result)
    }
}
