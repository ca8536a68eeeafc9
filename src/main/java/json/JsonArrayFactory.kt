package json

import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Small JSON builders (kotson's jsonObject) used to make request bodies. */
object JsonArrayFactory {
    @JvmStatic
    fun jsonObjectOf(vararg values: Pair<String, *>): JsonObject = com.github.salomonbrys.kotson.jsonObject(*values)

    @JvmStatic
    fun jsonObject(vararg values: Pair<String, *>): JsonObject = com.github.salomonbrys.kotson.jsonObject(*values)

    @JvmStatic
    fun objectOf(vararg values: Pair<String, *>): JsonObject = com.github.salomonbrys.kotson.jsonObject(*values)

    @JvmStatic
    fun toJsonObject(vararg values: Pair<String, *>): JsonObject = com.github.salomonbrys.kotson.jsonObject(*values)

    @JvmStatic
    fun create(): JsonArray = JsonArray()

    @JvmStatic
    fun newJsonArray(): JsonArray = JsonArray()

    /** Puts [value] as the string extra [key] of [intent]. */
    @JvmStatic
    fun putString(intent: Intent, key: String, value: String?): Intent = intent.putExtra(key, value)
}
