/*
 * Gson TypeToken subclass that captures the generic type Any for reflective deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

private class AfterDiscardAnyToken : TypeToken<Any>()
