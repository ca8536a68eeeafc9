/*
 * Response callback that sets the view model's winnings per join, then publishes the game trigger.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.google.gson.JsonElement
import com.quareren.rummy.ui.game.model.GameTrigger

internal class UpdateGameTriggerCallback(
    private val viewModel: KOGameViewModel,
    private val gameTrigger: GameTrigger
) : (JsonElement?) -> Unit {
    override fun invoke(it: JsonElement?) {

        // A null response leaves the winnings unchanged, but the trigger is still published below.
        it?.let { json ->
            viewModel.winningsPerJoin = gameTrigger.winningsPerJoin
            // A zero from the trigger falls back to the response's info.winningsPerJoin, so 0.0 in
            // the trigger and 12.5 in the JSON store 12.5.
            if (viewModel.winningsPerJoin == 0.0) {
                viewModel.winningsPerJoin = json["info"]["winningsPerJoin"].asDouble
            }
        }

        viewModel._gameTrigger.data = gameTrigger
    }

}
