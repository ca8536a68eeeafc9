package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.RejoinedUsers

/**
 * Gives Gson a RejoinedUsers Type through the subclass's superclass.
 */
class PoolsRejoinedUsersToken1 : TypeToken<RejoinedUsers>()
