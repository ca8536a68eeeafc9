package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for reading a JSON array of strings.
 */
typealias StringListTypeToken = TypeToken<List<out String>>
