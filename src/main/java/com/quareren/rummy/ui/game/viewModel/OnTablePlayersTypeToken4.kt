/*
 * Keeps MutableList<Player> as a runtime type so Gson can deserialize player arrays.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

internal class OnTablePlayersTypeToken4 : TypeToken<MutableList<Player>>()
