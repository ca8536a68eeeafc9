/*
 * Gson TypeToken subclass that carries the AnyModel type for reflective deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class PoolsGameViewModelAnyModelToken : TypeToken<AnyModel>()
