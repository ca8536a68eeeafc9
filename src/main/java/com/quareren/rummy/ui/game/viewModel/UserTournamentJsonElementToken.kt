/*
 * Gson type token for deserializing into a generic JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

internal class UserTournamentJsonElementToken : TypeToken<JsonElement>()
