package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps Boolean as its type argument, giving Gson the target type.
 */
class PermanentModelBooleanToken : TypeToken<Boolean>()
