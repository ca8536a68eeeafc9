package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel

/**
 * Subclass keeps the BaseModel type at runtime for Gson parsing.
 */
class PointsBaseModelToken : TypeToken<BaseModel>() {}
