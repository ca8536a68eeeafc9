/*
 * Passes Gson the RejoinedUsers type as a TypeToken for fromJson calls.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.RejoinedUsers

class TournamentsGameViewModel20 : TypeToken<RejoinedUsers>()
