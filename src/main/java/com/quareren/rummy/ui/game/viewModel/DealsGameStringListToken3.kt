package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of strings, keeping its element type.
 */
class DealsGameStringListToken3: TypeToken<List<String>>()
