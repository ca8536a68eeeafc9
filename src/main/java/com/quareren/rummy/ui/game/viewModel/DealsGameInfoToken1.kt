package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameInfo

/**
 * Gson type token for reading a GameInfo from JSON.
 */
class DealsGameInfoToken1 : TypeToken<GameInfo>()
