/*
 * Subclassing TypeToken gives Gson the GameDetails2 type to deserialize into.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.GameDetails2

class GameDetailsToken1 : TypeToken<GameDetails2>()
