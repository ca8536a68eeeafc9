/*
 * Passes Gson the full List<String> type, so the elements stay typed.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

class TournamentsGameViewModel28 : TypeToken<List<String>>()
