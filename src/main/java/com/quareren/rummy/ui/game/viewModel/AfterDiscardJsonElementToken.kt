/*
 * Gson TypeToken subclass that captures JsonElement as a reflective type for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

private class AfterDiscardJsonElementToken : TypeToken<JsonElement>()
