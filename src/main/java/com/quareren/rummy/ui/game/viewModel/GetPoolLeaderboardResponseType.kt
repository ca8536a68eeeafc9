/*
 * Subclassing TypeToken keeps PoolLeaderboard as the ack's gson target type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PoolLeaderboard

class GetPoolLeaderboardResponseType: TypeToken<PoolLeaderboard>()
