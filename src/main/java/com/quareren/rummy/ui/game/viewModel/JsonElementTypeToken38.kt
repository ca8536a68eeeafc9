/*
 * This Gson TypeToken subclass records JsonElement as its captured runtime type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class JsonElementTypeToken38 : TypeToken<JsonElement>() {}
