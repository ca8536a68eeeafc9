package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

/**
 * Keeps the Player type argument of the list, which a class literal would erase.
 */
class PlayerListTypeToken : TypeToken<MutableList<Player>?>() {}
