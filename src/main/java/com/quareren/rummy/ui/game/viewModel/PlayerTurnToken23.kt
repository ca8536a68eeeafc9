/*
 * Gson TypeToken capturing PlayerTurn, for deserializing JSON into that type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PlayerTurn

object PlayerTurnToken23 : TypeToken<PlayerTurn>()
