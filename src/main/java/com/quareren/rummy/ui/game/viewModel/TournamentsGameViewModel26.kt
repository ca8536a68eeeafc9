/*
 * Passes Gson the GameInfo type as a TypeToken for fromJson calls.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameInfo

class TournamentsGameViewModel26 : TypeToken<GameInfo>()
