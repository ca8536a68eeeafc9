package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PlayerTurn

/**
 * Gson type token that reads JSON into a PlayerTurn.
 */
class DealsGamePlayerTurnToken2 : TypeToken<PlayerTurn>()
