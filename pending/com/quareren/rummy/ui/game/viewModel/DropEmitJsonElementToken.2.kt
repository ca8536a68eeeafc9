package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * A Gson type token for reading a reply as a JsonElement.
 */
class DropEmitJsonElementToken: TypeToken<JsonElement>() {}
