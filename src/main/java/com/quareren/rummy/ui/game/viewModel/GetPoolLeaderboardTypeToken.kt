/*
 * Supplies JsonElement as the type the emitter parses stored loginInfo into.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class GetPoolLeaderboardTypeToken: TypeToken<JsonElement>()
