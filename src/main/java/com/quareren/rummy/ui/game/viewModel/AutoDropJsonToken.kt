/*
 * Gson type token for reading a payload as a generic JsonElement tree.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class AutoDropJsonToken : TypeToken<JsonElement>()
