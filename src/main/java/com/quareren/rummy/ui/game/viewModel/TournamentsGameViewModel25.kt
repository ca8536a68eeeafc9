/*
 * Wraps the GameInfo type in a TypeToken for Gson deserialization calls.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameInfo

class TournamentsGameViewModel25 : TypeToken<GameInfo>()
