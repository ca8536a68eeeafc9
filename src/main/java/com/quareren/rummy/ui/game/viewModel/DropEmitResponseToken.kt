/*
 * Gson TypeToken that captures AnyModel so a JSON response can be deserialized to it.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class DropEmitResponseToken: TypeToken<AnyModel>() {}
