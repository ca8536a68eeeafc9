/*
 * Captures the java.util.Date type as a Gson TypeToken for typed deserialization.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken

import java.util.Date

class DealsGameFragmentDateToken1 : TypeToken<Date>()
