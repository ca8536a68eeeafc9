package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

/**
 * Subclassing keeps the List<Player> element type that erasure would drop.
 */
class PoolsPlayerListToken : TypeToken<List<Player>>(){}
