/*
 * Gson type token that captures AnyModel as a concrete type for generic deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class GetMyCardsAnyModelToken : TypeToken<AnyModel>()
