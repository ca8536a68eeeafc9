package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.a_2
import com.google.gson.JsonArray
import com.quareren.rummy.base.AnyModel

/**
 * Failed responses are dropped. Successful ones reach the callback as a JsonArray taken from info.
 */
internal class PoolGamesListener(
        private val callback: (JsonArray) -> Unit
) : (AnyModel) -> Unit {

    override fun invoke(response: AnyModel) {
        if(response.success) callback.invoke(a_2.d(response.info))
    }
}
