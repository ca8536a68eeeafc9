package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Subclass keeps the generic List<String> type at runtime for Gson.
 */
class PointsGameViewModelTypeToken17 : TypeToken<List<String>>() {}
