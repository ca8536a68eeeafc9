/*
 * Gson TypeToken capturing GameInfo, for deserializing JSON into that type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameInfo

object GameInfoToken20 : TypeToken<GameInfo>()
