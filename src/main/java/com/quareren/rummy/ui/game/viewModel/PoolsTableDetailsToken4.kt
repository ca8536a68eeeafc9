package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.TableDetails

/**
 * Gives Gson a TableDetails Type through the subclass's superclass.
 */
class PoolsTableDetailsToken4 : TypeToken<TableDetails>() {}
