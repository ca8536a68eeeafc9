/*
 * Gson TypeToken whose type is AnyModel; the server event listener parses payloads with it.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel

class DealsServerEventType : TypeToken<AnyModel>()
