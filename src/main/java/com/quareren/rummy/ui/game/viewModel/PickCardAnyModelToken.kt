/*
 * Gson type token that keeps the AnyModel type at runtime for parsing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

internal class PickCardAnyModelToken: TypeToken<AnyModel>()
