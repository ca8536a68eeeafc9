/*
 * Gson type token used to parse ack payloads into PoolLeaderboard.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.PoolLeaderboard

class PoolLeaderboardResponseType : TypeToken<PoolLeaderboard>()
