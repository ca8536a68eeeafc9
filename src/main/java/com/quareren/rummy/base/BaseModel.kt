/*
 * Gives every response a success flag, an error code and a description that prefers the English
 * entry of its translations.
 */
package com.quareren.rummy.base

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.quareren.rummy.extensions.retrieveString

open class BaseModel {

    val description: String = ""
        get() {
            return try {
                // The key comes from retrieveString("ENGLISH"); null translations, a missing key
                // or a failing lookup all fall back to the stored field.
                descriptionTranslations?.get(retrieveString("ENGLISH"))?.string ?: field
            } catch (e: Exception) {
                field
            }
        }

    @SerializedName("description_translations")
    val descriptionTranslations: JsonElement? = null

    var success: Boolean = false
    val errorCode: Int = 0

}
