package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameTrigger

/**
 * The generic superclass carries GameTrigger as a Type for Gson.
 */
class PoolsGameTriggerToken2 : TypeToken<GameTrigger>() {}
