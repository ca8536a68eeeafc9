package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

/**
 * Captures AnyModel as a full Type so Gson can deserialize the acknowledgement.
 */
internal class CancelWaitingTableAnyModelToken : TypeToken<AnyModel>()
