/*
 * Subclassing TypeToken captures AnyModel as a generic type for Gson.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class AnyModelToken : TypeToken<AnyModel>()
