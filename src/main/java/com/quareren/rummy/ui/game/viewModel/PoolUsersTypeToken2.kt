/*
 * The same Gson TypeToken for List<PoolUsers>, used where a full generic type is required.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PoolUsers

class PoolUsersTypeToken2 : TypeToken<List<PoolUsers>>() {
}
