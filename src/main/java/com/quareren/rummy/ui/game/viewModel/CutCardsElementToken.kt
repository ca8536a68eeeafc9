/*
 * Gives Gson a JsonElement type through a named TypeToken subclass.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

internal class CutCardsElementToken : TypeToken<JsonElement>()
