/*
 * A Gson type token that captures AnyModel as the type to deserialize into.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class DropEmitAckTypeToken : TypeToken<AnyModel>()
