/*
 * Gson TypeToken capturing SplitRequest, for deserializing JSON into that type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.SplitRequest

object SplitRequestToken14 : TypeToken<SplitRequest>()
