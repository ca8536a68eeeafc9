/*
 * Gson TypeToken subclass naming BaseModel as the type to read.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel

class KOGameViewModelAutoDropEmitBaseModelToken : TypeToken<BaseModel>()
