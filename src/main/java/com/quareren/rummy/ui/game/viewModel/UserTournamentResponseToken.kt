/*
 * Gson type token for deserializing a reply into TournamentResponse.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.TournamentResponse

internal class UserTournamentResponseToken : TypeToken<TournamentResponse>()
