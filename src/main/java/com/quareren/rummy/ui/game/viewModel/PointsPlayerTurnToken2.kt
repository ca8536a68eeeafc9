package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PlayerTurn

/**
 * Subclass keeps the PlayerTurn type at runtime for Gson parsing.
 */
class PointsPlayerTurnToken2 : TypeToken<PlayerTurn>() {}
