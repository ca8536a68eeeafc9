/*
 * Gson type token capturing JsonElement, so parsing can target the raw JSON tree.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class GetMyCardsJsonElementToken : TypeToken<JsonElement>()
