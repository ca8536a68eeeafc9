/*
 * Keeps List<String> as a reified generic type for Gson to deserialize string arrays.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

internal class OnTablePlayersTypeToken2 : TypeToken<List<String>>()
