/*
 * Gson TypeToken keeping the generic type List<PoolUsers> for JSON deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PoolUsers

object PoolUsersListToken16 : TypeToken<List<PoolUsers>>()
