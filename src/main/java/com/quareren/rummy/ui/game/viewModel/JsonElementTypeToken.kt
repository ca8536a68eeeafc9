/*
 * Declares function-type aliases used by the game view model: no-argument hooks for after a
 * discard, and dedupers that compare two nullable values of drop state, game triggers, leaderboard
 * lists, an opponent's shown card and table details. It also declares a Gson TypeToken for
 * JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.TableDetails

typealias AfterDiscardEventCallback = () -> Unit
internal typealias AfterDiscardEventEmitter = () -> Unit
/**
 * Each deduper gets two nullable arguments, so an implementation must handle a missing value on
 * either side.
 */
internal typealias DropEnabledDeduper = (Pair<Droptype, Boolean>?, Pair<Droptype, Boolean>?) -> Boolean
internal typealias GameTriggerDeduper = (GameTrigger?, GameTrigger?) -> Boolean
internal typealias LeaderboardPlayersDeduper = (List<LeaderboardPlayer>?, List<LeaderboardPlayer>?) -> Boolean
internal typealias OpponentShowCardDeduper = (Pair<String, String>?, Pair<String, String>?) -> Boolean
internal typealias TableDetailsDeduper = (TableDetails?, TableDetails?) -> Boolean

class JsonElementTypeToken : TypeToken<JsonElement>()
