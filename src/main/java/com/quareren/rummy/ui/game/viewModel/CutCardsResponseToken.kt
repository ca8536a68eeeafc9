/*
 * Gson TypeToken that captures the nullable JsonElement type for generic deserialisation.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

@JvmSuppressWildcards
class CutCardsResponseToken : TypeToken<JsonElement?>() {
}
