package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameInfo

/**
 * Gson type token that reads JSON into a GameInfo.
 */
class DealsGameInfoToken2: TypeToken<GameInfo>()
