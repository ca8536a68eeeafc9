/*
 * Subclasses Gson's TypeToken to capture the AnyModel type for deserialization.
 */
package com.quareren.rummy.socket

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class AnyModelToken : TypeToken<AnyModel>()
