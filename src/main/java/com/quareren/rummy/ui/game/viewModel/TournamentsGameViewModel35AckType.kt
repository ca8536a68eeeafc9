/*
 * Wraps AnyModel in a TypeToken that Gson takes for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class TournamentsGameViewModel35AckType : TypeToken<AnyModel>()
