package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Subclass captures List<String> so Gson builds strings, not raw elements.
 */
class PoolsStringListToken2 : TypeToken<List<String>>()
