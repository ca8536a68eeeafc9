/*
 * Keeps List<InplayAmount> as a runtime generic type for Gson to deserialize.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.InplayAmount

internal class OnTablePlayersTypeToken6 : TypeToken<List<InplayAmount>>()
