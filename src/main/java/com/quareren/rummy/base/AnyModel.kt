/*
 * Holds any Gson JSON value unparsed, as a BaseModel subclass.
 */
package com.quareren.rummy.base

import com.google.gson.JsonElement

/**
 * info may be an object, array, primitive or JsonNull.
 */
data class AnyModel(val info: JsonElement) : BaseModel()
