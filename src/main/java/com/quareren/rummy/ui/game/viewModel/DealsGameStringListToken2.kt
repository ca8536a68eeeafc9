package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Gson type token that keeps the List<String> element type at runtime.
 */
class DealsGameStringListToken2: TypeToken<List<String>>()
