package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameInfo

/**
 * Subclass keeps the GameInfo type at runtime for Gson parsing.
 */
class PointsGameInfoToken1 : TypeToken<GameInfo>() {}
