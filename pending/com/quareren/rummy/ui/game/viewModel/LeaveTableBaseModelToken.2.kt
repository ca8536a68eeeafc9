package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel

/**
 * Gson target type BaseModel, carried by this subclass's generic superclass.
 */
class LeaveTableBaseModelToken : TypeToken<BaseModel>()
