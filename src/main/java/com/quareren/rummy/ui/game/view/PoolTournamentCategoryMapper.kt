/*
 * Reads a key's value from the JSON as text, parses it to Int, and pairs it with the key, or with
 * "0" for "Show". Parse failures throw.
 */
package com.quareren.rummy.ui.game.view

import org.json.JSONObject

class PoolTournamentCategoryMapper(private val pointsObject: JSONObject) :
    (String) -> Pair<String, Int> {
    override fun invoke(key: String): Pair<String, Int> {
        return if (key == "Show")
            Pair("0", pointsObject.getString(key).toInt())
        else
            Pair(key, pointsObject.getString(key).toInt())
    }
}
