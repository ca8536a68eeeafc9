package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * The List<String> type argument survives erasure through this subclass.
 */
class PoolsStringListToken3 : TypeToken<List<String>>()
