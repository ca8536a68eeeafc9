/*
 * Gson TypeToken subclass that captures JsonElement, so the generic type can be read at runtime.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

internal class LoginInfoJsonType: TypeToken<JsonElement>()
