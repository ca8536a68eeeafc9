package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

/**
 * Gson type token; the subclass captures AnyModel as the deserialization target.
 */
class AnyModelTypeToken : TypeToken<AnyModel>()
