package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<String> element type for Gson despite generic erasure.
 */
class DealsGameStringListToken1: TypeToken<List<String>>()
