/*
 * Subclassing TypeToken lets Gson read the Date type at runtime.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken
import java.util.Date

class DateTypeTokenFirst : TypeToken<Date>()
