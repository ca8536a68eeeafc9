package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameTrigger

/**
 * Subclassing gives Gson a runtime Type for GameTrigger deserialization.
 */
class PoolsGameTriggerToken1 : TypeToken<GameTrigger>() {}
