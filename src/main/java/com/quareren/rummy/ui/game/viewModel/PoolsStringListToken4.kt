package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<String> element type visible to Gson at runtime.
 */
class PoolsStringListToken4 : TypeToken<List<String>>()
