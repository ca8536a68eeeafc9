/*
 * Gson TypeToken keeping the generic type List<String> for JSON deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

object StringListToken27 : TypeToken<List<String>>()
