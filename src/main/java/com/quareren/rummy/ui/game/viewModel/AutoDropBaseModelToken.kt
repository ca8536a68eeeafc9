/*
 * Gson type token that keeps the full BaseModel type for deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel

class AutoDropBaseModelToken : TypeToken<BaseModel>()
