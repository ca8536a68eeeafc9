package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.TableDetails

/**
 * The generic superclass carries TableDetails as a Type for Gson.
 */
class PoolsTableDetailsToken2 : TypeToken<TableDetails>() {}
