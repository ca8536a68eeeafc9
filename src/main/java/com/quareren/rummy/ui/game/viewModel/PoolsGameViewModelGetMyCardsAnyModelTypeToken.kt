/*
 * Gives Gson the AnyModel type through the TypeToken's type property.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class PoolsGameViewModelGetMyCardsAnyModelTypeToken : TypeToken<AnyModel>()
