package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

/**
 * Gson reads the AnyModel type from this subclass's generic supertype.
 */
class AnyModelTypeToken : TypeToken<AnyModel>()
