/*
 * Type token for JsonElement, used by LetsPlayEmitRunnable to read the saved login info.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class LetsPlayTokenType : TypeToken<JsonElement>() {
}
