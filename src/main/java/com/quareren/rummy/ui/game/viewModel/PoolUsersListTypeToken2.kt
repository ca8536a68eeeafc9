/*
 * Gson type token for deserializing a read-only list of PoolUsers.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PoolUsers

class PoolUsersListTypeToken2 : TypeToken<List<PoolUsers>>()
