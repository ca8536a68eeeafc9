/*
 * Subclassing TypeToken here captures JsonElement as a Gson runtime type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class JsonElementTypeToken40 : TypeToken<JsonElement>() {}
