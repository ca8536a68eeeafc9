/*
 * Subclassing keeps the WebPageUrlsInfo type argument so Gson can read it at runtime.
 */
package com.quareren.rummy.ui.lobby.view

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo

class WebPageUrlsInfoToken : TypeToken<WebPageUrlsInfo>()
