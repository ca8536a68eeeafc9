/*
 * A Gson type token for java.util.Date, with the type argument kept at runtime.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken
import java.util.Date

class DateTypeTokenSecond : TypeToken<Date>()
