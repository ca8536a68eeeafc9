/*
 * Gson type token for deserializing into a generic JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

val cutCardsJsonElementType = object : TypeToken<JsonElement>(){}
