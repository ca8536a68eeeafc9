/*
 * Result callback that ignores the active-games list it receives.
 */
package com.quareren.rummy.ui.new_lobby

import com.google.gson.JsonObject

object EmptyGamesCallback : (List<JsonObject>) -> Unit {
    override fun invoke(p1: List<JsonObject>) {
    }
}
