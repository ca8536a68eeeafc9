/*
 * Gson TypeToken that keeps List<JsonObject> as a full generic type for deserializing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class SpecialTournamentUserRanksTypeOne : TypeToken<List<JsonObject>>()
