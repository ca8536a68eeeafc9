package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

/**
 * This subclass keeps AnyModel as the type argument, so Gson can read it at runtime.
 */
class AnyModelTypeToken : TypeToken<AnyModel>()
