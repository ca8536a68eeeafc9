package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.TableDetails

/**
 * TableDetails token, read from this subclass's generic superclass at runtime.
 */
class PoolsTableDetailsToken3 : TypeToken<TableDetails>() {}
