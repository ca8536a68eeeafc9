package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameTrigger

/**
 * Captures GameTrigger as a Gson type for parsing responses.
 */
class PointsGameTriggerToken1 : TypeToken<GameTrigger>()
