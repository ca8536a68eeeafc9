package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the JsonElement type for parsing replies into untyped trees.
 */
class LeaveTableJsonElementToken : TypeToken<JsonElement>()
