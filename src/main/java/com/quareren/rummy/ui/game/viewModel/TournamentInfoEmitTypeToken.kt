/*
 * Captures JsonElement as a Gson type, the same as TournamentInfoEmitCallbackTypeToken.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class TournamentInfoEmitTypeToken : TypeToken<JsonElement>()
