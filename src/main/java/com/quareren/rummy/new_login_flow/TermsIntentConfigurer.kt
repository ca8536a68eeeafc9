/*
 * Fills an intent for the web view screen with the localized terms title and a terms URL. The URL
 * comes from JSON stored in shared preferences under REMOTE_CONFIG_WEB_URLS, which Gson parses
 * into WebPageUrlsInfo through the type token.
 */
package com.quareren.rummy.new_login_flow

import android.content.Intent
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import java.lang.reflect.Type

class TermsIntentConfigurer(private val activity: GuestUserActivity) : (Intent) -> Unit {
    override fun invoke(i: Intent) = with(i) {
        fun Intent.setExtras(activityTitle: String, activityUrl: String) {
            putExtra("ACTIVITY_TITLE", activityTitle)
            putExtra("ACTIVITY_URL", activityUrl)
            putExtra("BANNER_RESOURCE_TITLE", "")
            putExtra("BANNER_DOWNLOAD_URL", "")
        }
        // Uses the fixed URL when the preference is absent or the parsed object has no terms URL.
        fun getUrl() = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)
            ?.let { json ->
                val type: Type = WebPageUrlsTypeToken().type
                // Resolve the type Gson deserializes the stored JSON into
                val rawType: Type = type
                gson.fromJson<WebPageUrlsInfo>(json, rawType)
            }?.terms_and_conditions_url ?: "https://www.cardgame.example/terms-conditions"
        setExtras(activity.getString(R.string.terms_and_conditions_txt), getUrl())
    }
}
