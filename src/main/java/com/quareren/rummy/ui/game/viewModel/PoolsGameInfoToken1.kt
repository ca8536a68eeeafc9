package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameInfo

/**
 * Subclassing gives Gson a runtime Type for GameInfo deserialization.
 */
class PoolsGameInfoToken1 : TypeToken<GameInfo>()
