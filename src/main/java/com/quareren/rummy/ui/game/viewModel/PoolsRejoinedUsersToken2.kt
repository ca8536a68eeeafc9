package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.RejoinedUsers

/**
 * Captures RejoinedUsers as a Type so Gson can deserialize it.
 */
class PoolsRejoinedUsersToken2 : TypeToken<RejoinedUsers>()
