package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

/**
 * The subclass keeps AnyModel as the generic type Gson needs at runtime.
 */
class AnyModelTypeToken : TypeToken<AnyModel>()
