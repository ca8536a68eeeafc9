package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PlayerTurn

/**
 * Captures PlayerTurn as a Type so Gson can deserialize it.
 */
class PoolsPlayerTurnToken2 : TypeToken<PlayerTurn>()
