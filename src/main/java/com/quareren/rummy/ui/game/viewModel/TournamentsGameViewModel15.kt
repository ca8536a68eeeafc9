/*
 * Passes Gson the List<InplayAmount> type through the TypeToken superclass signature.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.InplayAmount

class TournamentsGameViewModel15 : TypeToken<List<InplayAmount>>()
