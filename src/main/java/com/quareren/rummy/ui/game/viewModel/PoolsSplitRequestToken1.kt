package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.SplitRequest

/**
 * Subclassing gives Gson a runtime Type for SplitRequest deserialization.
 */
class PoolsSplitRequestToken1 : TypeToken<SplitRequest>()
