/*
 * Gson type token that keeps the JsonElement type at runtime for parsing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

internal class PickCardJsonElementToken: TypeToken<JsonElement>()
