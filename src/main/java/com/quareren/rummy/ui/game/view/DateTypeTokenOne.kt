/*
 * A Gson TypeToken that captures java.util.Date as the target type.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken
import java.util.Date

class DateTypeTokenOne : TypeToken<Date>()
