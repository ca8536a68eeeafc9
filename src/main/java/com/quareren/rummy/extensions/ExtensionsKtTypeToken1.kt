/*
 * Gson TypeToken subclass whose captured type, read from its generic superclass, is Any.
 */
package com.quareren.rummy.extensions

import com.google.gson.reflect.TypeToken

class ExtensionsKtTypeToken1 : TypeToken<Any>()
