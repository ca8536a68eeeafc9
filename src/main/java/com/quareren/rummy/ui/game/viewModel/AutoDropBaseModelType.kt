/*
 * Gson type token used to parse acknowledgement payloads into BaseModel.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel

val autoDropBaseModelType = object : TypeToken<BaseModel>(){}
