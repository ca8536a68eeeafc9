/*
 * Type token for parsing the stored loginInfo text as a JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class IncreaseTimerJsonElementToken : TypeToken<JsonElement>() {}
