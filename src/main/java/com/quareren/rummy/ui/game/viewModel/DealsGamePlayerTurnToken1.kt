package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PlayerTurn

/**
 * Gson type token for reading a PlayerTurn from JSON.
 */
class DealsGamePlayerTurnToken1 : TypeToken<PlayerTurn>()
