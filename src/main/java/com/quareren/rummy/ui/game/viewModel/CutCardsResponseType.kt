/*
 * Gson type token for reading a response as a JsonElement tree.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

val cutCardsResponseType = object : TypeToken<JsonElement>(){}
