/*
 * Gson type token for reading JSON as a nullable JsonElement.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class JsonElementTypeToken : TypeToken<JsonElement?>()
