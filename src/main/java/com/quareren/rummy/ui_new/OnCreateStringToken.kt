/*
 * Gson TypeToken that captures String for generic deserialization.
 */
package com.quareren.rummy.ui_new

import com.google.gson.reflect.TypeToken

class OnCreateStringToken : TypeToken<String>()
