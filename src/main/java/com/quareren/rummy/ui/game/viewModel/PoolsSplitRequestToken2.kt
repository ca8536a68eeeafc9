package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.SplitRequest

/**
 * SplitRequest token, read from this subclass's generic superclass.
 */
class PoolsSplitRequestToken2 : TypeToken<SplitRequest>()
