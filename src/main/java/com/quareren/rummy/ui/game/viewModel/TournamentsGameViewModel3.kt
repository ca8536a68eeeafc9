/*
 * Keeps MutableList<Player> at runtime, so Gson builds Player elements for it.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Player

class TournamentsGameViewModel3 : TypeToken<MutableList<Player>>()
