package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Subclass captures List<String> so Gson yields a list of strings.
 */
class PoolsStringListToken6 : TypeToken<List<String>>()
