/*
 * Builds a new JSON object on every read of requiredJson, combining build constants with the
 * context's current display metrics and configuration, so screen size and locale reflect the
 * moment of the call.
 */
package com.quareren.rummy.utils

import android.content.Context
import android.os.Build
import com.google.gson.JsonObject

/** Device attributes sent as "otherAttributes" with userService/saveDevice. */
class DeviceInfo(private val context: Context) {
    val requiredJson: JsonObject
        get() = JsonObject().apply {
            addProperty("brand", Build.BRAND)
            addProperty("manufacturer", Build.MANUFACTURER)
            addProperty("model", Build.MODEL)
            addProperty("sdk_int", Build.VERSION.SDK_INT)
            addProperty("release", Build.VERSION.RELEASE)
            addProperty("screen_width", context.resources.displayMetrics.widthPixels)
            addProperty("screen_height", context.resources.displayMetrics.heightPixels)
            addProperty("density_dpi", context.resources.displayMetrics.densityDpi)
            // Only the first locale in the list is sent.
            addProperty("locale", context.resources.configuration.locales[0].toString())
        }
}
