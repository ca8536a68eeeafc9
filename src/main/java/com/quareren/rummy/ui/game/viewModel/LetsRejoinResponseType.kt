/*
 * Type token for JsonElement; its type is a plain class, not a parameterized one.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class LetsRejoinResponseType : TypeToken<JsonElement>() {
}
