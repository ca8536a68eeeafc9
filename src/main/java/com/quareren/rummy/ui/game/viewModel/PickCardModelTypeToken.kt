/*
 * Captures AnyModel as a runtime type so Gson can deserialize a generic model.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

internal class PickCardModelTypeToken : TypeToken<AnyModel>()
