/*
 * Gson type token for reading a leave-table reply as a BaseModel.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel

private class LeaveTableBaseModelType : TypeToken<BaseModel>()
