/*
 * Gson TypeToken keeping the generic type List<Player> for JSON deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

object PlayerListToken17 : TypeToken<List<Player>>()
