/*
 * On a successful response, reads info as a JsonArray and hands it to the callback. Unsuccessful
 * responses are ignored and the callback never runs.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.google.gson.JsonArray
import com.quareren.rummy.base.AnyModel

internal class PoolGamesListener(
        private val callback: (JsonArray) -> Unit
) : (AnyModel) -> Unit {

    override fun invoke(response: AnyModel) {
        if(response.success) callback.invoke((response.info).array)
    }
}
