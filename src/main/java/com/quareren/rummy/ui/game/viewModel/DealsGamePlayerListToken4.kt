package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

/**
 * Gson token so a JSON array reads as List<Player>.
 */
class DealsGamePlayerListToken4: TypeToken<List<Player>>()
