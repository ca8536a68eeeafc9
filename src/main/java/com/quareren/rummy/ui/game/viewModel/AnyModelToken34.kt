/*
 * Gson TypeToken capturing AnyModel, for deserializing JSON into that type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

object AnyModelToken34 : TypeToken<AnyModel>()
