/*
 * Keeps List<InplayAmount> at runtime, so Gson can deserialize typed elements.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.InplayAmount

class TournamentsGameViewModel14 : TypeToken<List<InplayAmount>>()
