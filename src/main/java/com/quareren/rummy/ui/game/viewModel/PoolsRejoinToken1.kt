package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Rejoin

/**
 * Subclassing gives Gson a runtime Type for Rejoin deserialization.
 */
class PoolsRejoinToken1 : TypeToken<Rejoin>()
