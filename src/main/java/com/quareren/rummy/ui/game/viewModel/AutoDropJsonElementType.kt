/*
 * Gson type token for reading stored login info as a JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

val autoDropJsonElementType = object : TypeToken<JsonElement>(){}
