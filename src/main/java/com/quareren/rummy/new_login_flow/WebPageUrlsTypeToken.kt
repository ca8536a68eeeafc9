/*
 * Captures WebPageUrlsInfo as a Gson type token for parsing the stored web URLs JSON.
 */
package com.quareren.rummy.new_login_flow

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo

class WebPageUrlsTypeToken : TypeToken<WebPageUrlsInfo>()
