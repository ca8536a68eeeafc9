/*
 * Gson type token that makes the table players listener parse payloads as AnyModel.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class PointsTablePlayersType : TypeToken<AnyModel>()
