/*
 * Returns the member whose key is the string stored under "ENGLISH".
 */
package com.quareren.rummy.extensions

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement

fun JsonElement.getTranslatedText(): String {
    return this[
        retrieveString(
            "ENGLISH"
        )
    ].string
}
