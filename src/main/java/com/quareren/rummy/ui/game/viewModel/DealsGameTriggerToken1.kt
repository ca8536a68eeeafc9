package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameTrigger

/**
 * Gson type token that reads JSON into a GameTrigger.
 */
class DealsGameTriggerToken1 : TypeToken<GameTrigger>()
