/*
 * Builds an empty response of any BaseModel subtype by having gson read a small JSON object with
 * success false and an empty description.
 */
package com.quareren.rummy.base

import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.toJsonTree
import com.github.salomonbrys.kotson.jsonObject

inline fun <reified T : BaseModel> blankModel(): T {
    val element: JsonElement = jsonObject(
            "success" to false,
            "description" to ""
    )
    return try {
        // Primitive elements hold serialized JSON text that has to be parsed first
        gson.fromJson<T>(
                if (element.isJsonObject || element.isJsonArray) element else element.string.toJsonTree(),
                object : TypeToken<T>() {}.type
        )
    } catch (e: Exception) {
        // Here the element is always an object, so this retry parses it as is, and a second
        // exception reaches the caller.
        gson.fromJson<T>(element, object : TypeToken<T>() {}.type)
    }
}
