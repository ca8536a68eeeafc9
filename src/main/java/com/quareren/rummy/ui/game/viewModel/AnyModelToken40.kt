/*
 * This Gson TypeToken subclass captures AnyModel as its runtime type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class AnyModelToken40 : TypeToken<AnyModel?>() {}
