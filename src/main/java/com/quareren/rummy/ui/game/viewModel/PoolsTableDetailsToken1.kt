package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.TableDetails

/**
 * Subclassing gives Gson a runtime Type for TableDetails deserialization.
 */
class PoolsTableDetailsToken1 : TypeToken<TableDetails>() {}
