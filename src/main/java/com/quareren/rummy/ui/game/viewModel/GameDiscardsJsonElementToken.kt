/*
 * Subclassing TypeToken captures JsonElement as a generic type for Gson.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class GameDiscardsJsonElementToken : TypeToken<JsonElement>()
