/*
 * Gson type token subclass that captures AnyModel as the deserialization target type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class ServerEventTypeToken: TypeToken<AnyModel>()
