/*
 * A Gson type token that captures JsonElement as the type to deserialize into.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class DropEmitJsonElementToken : TypeToken<JsonElement>()
