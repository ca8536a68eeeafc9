/*
 * Gson TypeToken that captures Int for generic deserialization.
 */
package com.quareren.rummy.ui_new

import com.google.gson.reflect.TypeToken

class SpecialIntTypeToken1 : TypeToken<Int>()
