/*
 * Gives Gson the JsonElement type, so replies parse into a generic tree.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class TournamentsGameViewModel35Type : TypeToken<JsonElement>()
