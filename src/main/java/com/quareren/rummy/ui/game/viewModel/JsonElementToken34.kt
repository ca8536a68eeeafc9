/*
 * Gson TypeToken capturing JsonElement, for deserializing JSON into that type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

object JsonElementToken34 : TypeToken<JsonElement>()
