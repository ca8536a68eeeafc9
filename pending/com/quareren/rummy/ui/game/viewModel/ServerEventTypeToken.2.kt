package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

/**
 * Subclassing keeps AnyModel as the generic type Gson reads at runtime.
 */
class ServerEventTypeToken : TypeToken<AnyModel>()
