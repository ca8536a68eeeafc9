/*
 * Passes Gson the GameTrigger type as a TypeToken for deserializing it.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameTrigger

class TournamentsGameViewModel19 : TypeToken<GameTrigger>()
