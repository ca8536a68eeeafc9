package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

/**
 * Gson type token that keeps the List<Player> element type at runtime.
 */
class DealsGamePlayerListToken2: TypeToken<List<Player>>()
