/*
 * Gives Gson a TypeToken subclass that names AnyModel as the type to parse into.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class AnyModelTypeToken : TypeToken<AnyModel>()
