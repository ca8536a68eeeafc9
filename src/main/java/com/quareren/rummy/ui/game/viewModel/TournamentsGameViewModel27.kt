/*
 * Keeps List<String> at runtime through the TypeToken superclass for Gson.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

class TournamentsGameViewModel27 : TypeToken<List<String>>()
