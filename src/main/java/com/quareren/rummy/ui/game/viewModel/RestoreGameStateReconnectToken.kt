/*
 * A Gson TypeToken for ReconnectGame, giving the parser the target type at runtime.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.ReconnectGame

class RestoreGameStateReconnectToken : TypeToken<ReconnectGame>()
