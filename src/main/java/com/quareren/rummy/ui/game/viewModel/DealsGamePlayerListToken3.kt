package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

/**
 * Gson type token for a list of Player, keeping its element type.
 */
class DealsGamePlayerListToken3 : TypeToken<List<Player>>()
