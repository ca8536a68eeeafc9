/*
 * Gson TypeToken subclass that captures JsonElement as a reusable type for deserialization.
 */
package com.quareren.rummy.socket

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class EmitJsonElementType : TypeToken<JsonElement>()
