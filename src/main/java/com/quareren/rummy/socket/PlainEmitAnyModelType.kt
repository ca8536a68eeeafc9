/*
 * Gson TypeToken subclass that captures AnyModel as a reusable type for deserialization.
 */
package com.quareren.rummy.socket

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class PlainEmitAnyModelType : TypeToken<AnyModel>()
