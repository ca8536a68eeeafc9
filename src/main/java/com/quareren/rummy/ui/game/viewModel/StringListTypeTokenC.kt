/*
 * Gson type token that keeps List<String> as a generic type for parsing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

class StringListTypeTokenC : TypeToken<List<String>>()
