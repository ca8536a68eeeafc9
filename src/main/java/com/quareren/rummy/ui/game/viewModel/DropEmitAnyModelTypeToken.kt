/*
 * Gson type token that captures AnyModel as the type to parse.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class DropEmitAnyModelTypeToken : TypeToken<AnyModel>()
