/*
 * Gson type token that gives acknowledgement parsing the AnyModel type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class PlayAgainAnyModelToken : TypeToken<AnyModel>()
