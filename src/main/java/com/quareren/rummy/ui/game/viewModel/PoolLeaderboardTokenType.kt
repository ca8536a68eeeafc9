/*
 * Gson type token for reading the stored loginInfo as a JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class PoolLeaderboardTokenType : TypeToken<JsonElement>()
