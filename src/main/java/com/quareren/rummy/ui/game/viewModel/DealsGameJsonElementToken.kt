package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Gson type token that reads JSON as a generic JsonElement tree.
 */
class DealsGameJsonElementToken: TypeToken<JsonElement>()
