/*
 * Gson type token for deserializing a list of strings.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
