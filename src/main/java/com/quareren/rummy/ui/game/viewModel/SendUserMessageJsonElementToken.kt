/*
 * Gson type token capturing JsonElement, so parsing can target that type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class SendUserMessageJsonElementToken : TypeToken<JsonElement>()
