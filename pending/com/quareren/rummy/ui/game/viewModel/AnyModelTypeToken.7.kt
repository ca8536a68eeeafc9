package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

/**
 * Gives Gson the AnyModel type for parsing socket replies.
 */
private class AnyModelTypeToken : TypeToken<AnyModel>()
