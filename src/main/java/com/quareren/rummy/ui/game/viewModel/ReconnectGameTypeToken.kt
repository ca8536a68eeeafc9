/*
 * Gives Gson the ReconnectGame type used to parse acknowledgement replies.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.ReconnectGame

class ReconnectGameTypeToken : TypeToken<ReconnectGame>()
