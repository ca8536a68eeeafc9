/*
 * Gson type token preserving the generic List<PoolUsers> type for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PoolUsers

val poolUsersListType = object : TypeToken<List<PoolUsers>>() {}
