/*
 * Subclasses Gson's TypeToken so the generic type JsonElement is kept at runtime.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class LeaveTableElementToken : TypeToken<JsonElement>()
