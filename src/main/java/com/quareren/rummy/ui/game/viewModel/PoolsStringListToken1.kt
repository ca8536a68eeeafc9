package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<String> element type visible to Gson despite erasure.
 */
class PoolsStringListToken1 : TypeToken<List<String>>()
