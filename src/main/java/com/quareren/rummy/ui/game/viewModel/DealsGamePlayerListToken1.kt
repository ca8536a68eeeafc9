package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

/**
 * Keeps the List<Player> element type for Gson despite generic erasure.
 */
class DealsGamePlayerListToken1: TypeToken<List<Player>>()
