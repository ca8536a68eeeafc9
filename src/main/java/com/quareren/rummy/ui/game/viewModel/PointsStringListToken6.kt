package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

/**
 * Subclass keeps the generic List<String> type at runtime for Gson.
 */
class PointsStringListToken6 : TypeToken<List<String>>() {}
