package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.SplitRequest

/**
 * Captures SplitRequest as a Type so Gson can deserialize it.
 */
class PoolsSplitRequestToken3 : TypeToken<SplitRequest>()
