/*
 * Keeps the nested MutableList<MutableList<Card>> type for Gson after erasure.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

class TournamentsGameViewModel34 : TypeToken<MutableList<MutableList<Card>>>()
