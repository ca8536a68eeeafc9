/*
 * A Gson TypeToken that keeps the full generic type List<PoolUsers> for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PoolUsers

class PoolUsersTypeToken1 : TypeToken<List<PoolUsers>>() {
}
