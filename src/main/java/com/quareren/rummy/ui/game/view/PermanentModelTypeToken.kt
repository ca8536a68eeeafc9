/*
 * Gives Gson a TypeToken that carries the Boolean type.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken

class PermanentModelTypeToken : TypeToken<Boolean>()
