/*
 * A Gson type token that captures BaseModel as the target type.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel

class LeaveTableBaseModelToken : TypeToken<BaseModel>()
