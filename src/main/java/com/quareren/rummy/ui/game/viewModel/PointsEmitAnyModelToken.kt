/*
 * Gson type token that captures AnyModel for parsing socket responses.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class PointsEmitAnyModelToken : TypeToken<AnyModel>()
