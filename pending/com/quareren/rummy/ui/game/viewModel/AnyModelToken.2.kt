package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

/**
 * Gives Gson the AnyModel type to deserialize into.
 */
class AnyModelToken : TypeToken<AnyModel>()
