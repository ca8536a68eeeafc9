/*
 * A Gson type token that captures JsonElement as a raw JSON tree.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class LeaveTableJsonElementToken : TypeToken<JsonElement>()
