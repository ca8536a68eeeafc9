package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameTrigger

/**
 * Subclass keeps the GameTrigger type at runtime for Gson parsing.
 */
class PointsGameTriggerToken2 : TypeToken<GameTrigger>() {}
