package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PlayerTurn

/**
 * Subclassing gives Gson a runtime Type for PlayerTurn deserialization.
 */
class PoolsPlayerTurnToken1 : TypeToken<PlayerTurn>()
