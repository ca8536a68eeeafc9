/*
 * A Gson TypeToken for JsonElement, so the target type is available at parse time.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class RestoreGameStateJsonElementToken : TypeToken<JsonElement>()
