/*
 * Gson TypeToken that captures Int, the same as SpecialIntTypeToken1.
 */
package com.quareren.rummy.ui_new

import com.google.gson.reflect.TypeToken

class SpecialIntTypeToken2 : TypeToken<Int>()
