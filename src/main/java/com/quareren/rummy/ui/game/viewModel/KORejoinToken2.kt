package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Rejoin

/**
 * Gson type token used to parse a payload as Rejoin.
 */
class KORejoinToken2: TypeToken<Rejoin>()
