package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

/**
 * The subclass keeps AnyModel as a runtime generic type, read through type.
 */
@Suppress("unused")
class AnyModelTypeToken : TypeToken<AnyModel>()
