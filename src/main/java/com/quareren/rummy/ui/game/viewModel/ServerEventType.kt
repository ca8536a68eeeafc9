/*
 * TypeToken that fixes AnyModel as a Gson target type for server-event payloads.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class ServerEventType : TypeToken<AnyModel>() {
}
