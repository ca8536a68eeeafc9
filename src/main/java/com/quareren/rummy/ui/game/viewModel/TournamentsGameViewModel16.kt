/*
 * Wraps the Rejoin type in a TypeToken that Gson accepts for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Rejoin

class TournamentsGameViewModel16 : TypeToken<Rejoin>()
