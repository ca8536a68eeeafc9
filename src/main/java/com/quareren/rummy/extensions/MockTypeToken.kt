/*
 * Gson type token for plain Any, for parsing JSON without a fixed model.
 */
package com.quareren.rummy.extensions

import com.google.gson.reflect.TypeToken

class MockTypeToken : TypeToken<Any>()
