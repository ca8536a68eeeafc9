package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.TableDetails

/**
 * Captures TableDetails as a Type so Gson can deserialize it.
 */
class PoolsTableDetailsToken5 : TypeToken<TableDetails>() {}
