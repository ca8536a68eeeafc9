package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameInfo

/**
 * The generic superclass carries GameInfo as a Type for Gson.
 */
class PoolsGameInfoToken2 : TypeToken<GameInfo>()
