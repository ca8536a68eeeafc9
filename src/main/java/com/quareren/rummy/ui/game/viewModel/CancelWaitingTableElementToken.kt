/*
 * Gives Gson the JsonElement type for parsing the stored loginInfo string.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

internal class CancelWaitingTableElementToken : TypeToken<JsonElement>()
