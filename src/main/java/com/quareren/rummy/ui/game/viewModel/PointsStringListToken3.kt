package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<String> type so Gson can deserialize despite erasure.
 */
internal class PointsStringListToken3 : TypeToken<List<String>>()
