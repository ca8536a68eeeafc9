/*
 * Gson TypeToken capturing GameTrigger, for deserializing JSON into that type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameTrigger

object GameTriggerToken2 : TypeToken<GameTrigger>()
