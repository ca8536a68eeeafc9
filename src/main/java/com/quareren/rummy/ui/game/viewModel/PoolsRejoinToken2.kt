package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Rejoin

/**
 * The generic superclass carries Rejoin as a Type for Gson.
 */
class PoolsRejoinToken2 : TypeToken<Rejoin>()
