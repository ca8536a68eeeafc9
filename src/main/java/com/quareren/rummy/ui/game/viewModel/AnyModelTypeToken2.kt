/*
 * A Gson TypeToken that captures AnyModel as a runtime type for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class AnyModelTypeToken2 : TypeToken<AnyModel>()
