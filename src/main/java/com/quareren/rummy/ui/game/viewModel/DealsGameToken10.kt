package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

/**
 * Keeps the List<Player> element type for Gson despite generic erasure.
 */
class DealsGameToken10: TypeToken<List<Player>>()
