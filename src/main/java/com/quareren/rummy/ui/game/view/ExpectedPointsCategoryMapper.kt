/*
 * Turns a key into a pair of label and integer value from the JSON object, relabelling "Show" as
 * "0".
 */
package com.quareren.rummy.ui.game.view

import org.json.JSONObject

class ExpectedPointsCategoryMapper(private val pointsObject: JSONObject) :
    (String) -> Pair<String, Int> {
    override fun invoke(key: String): Pair<String, Int> {
        return if (key == "Show")
            // getString and toInt throw on a missing key or non-numeric text.
            Pair("0", pointsObject.getString(key).toInt())
        else
            Pair(key, pointsObject.getString(key).toInt())
    }
}
