package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameTrigger

/**
 * Gson type token for reading a GameTrigger from JSON.
 */
class DealsGameTriggerToken2 : TypeToken<GameTrigger>()
