/*
 * Gson type token for deserializing a mutable list of Player objects.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

class PlayerListTypeToken : TypeToken<MutableList<Player>>()
