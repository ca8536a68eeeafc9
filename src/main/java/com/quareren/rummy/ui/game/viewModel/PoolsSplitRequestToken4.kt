package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.SplitRequest

/**
 * Gives Gson a SplitRequest Type through the subclass's superclass.
 */
class PoolsSplitRequestToken4 : TypeToken<SplitRequest>()
