/*
 * Captures the Boolean type as a Gson TypeToken so JSON booleans can be read in a typed way.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken

class PermanentModelBooleanToken : TypeToken<Boolean>()
