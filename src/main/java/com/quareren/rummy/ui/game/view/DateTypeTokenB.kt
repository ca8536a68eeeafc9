/*
 * Captures java.util.Date as a Gson TypeToken, like DateTypeTokenA.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken
import java.util.Date

class DateTypeTokenB : TypeToken<Date>()
