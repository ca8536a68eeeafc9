/*
 * Gson type token for reading a leave-table reply as a raw JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

private class LeaveTableJsonElementType : TypeToken<JsonElement>()
