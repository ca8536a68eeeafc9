/*
 * Gson TypeToken that captures Boolean for generic deserialization.
 */
package com.quareren.rummy.ui_new

import com.google.gson.reflect.TypeToken

class SpecialBooleanTypeToken3 : TypeToken<Boolean>()
