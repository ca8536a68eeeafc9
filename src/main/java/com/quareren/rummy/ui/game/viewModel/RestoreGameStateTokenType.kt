/*
 * Gson type token for parsing JSON into a nullable JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class RestoreGameStateTokenType : TypeToken<JsonElement?>()
