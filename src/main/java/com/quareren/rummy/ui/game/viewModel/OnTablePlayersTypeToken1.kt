/*
 * Captures List<String> as a runtime type so Gson can deserialize JSON arrays of strings.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

internal class OnTablePlayersTypeToken1 : TypeToken<List<String>>()
