/*
 * Builds the create-session JSON request from the string it receives plus device, location,
 * push-token and version data. It then sends the request through the activity's platform API
 * without a loading indicator and passes any non-null response to CreateSessionResponseHandler.
 */
package com.quareren.rummy.ui.lobby.view

import com.google.gson.JsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.retrieveString
import kotlin.jvm.internal.Lambda

internal class CreateSessionRequestBuilder(private val homeActivity: HomeActivity, private val deviceId: String) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        val jsonObject = JsonObject().also { json ->
            json.addProperty("useragent", MyApplication().getDefaultBrowserAgent(homeActivity))
            json.addProperty("user_service_provider", "")
            // This instance is handed to getAdId by CreateSessionAdIdCheck, and the string it is
            // invoked with is stored under this key.
            json.addProperty("device_aaid", it)
            json.addProperty("device_id", deviceId)
            json.addProperty("latitude", retrievePermanentString("LATITUDE"))
            json.addProperty("longitude", retrievePermanentString("LONGITUDE"))
            json.addProperty("fcm_id", retrieveString("FCM_ID"))
            json.addProperty("version_name", "2.37")
            // A missing STATE_COUNTRY value is sent as an empty string, so stateName is always
            // present in the request.
            val stateCountry = retrievePermanentString("STATE_COUNTRY") ?: ""
            json.addProperty("stateName", stateCountry)
        }
        // A null response is ignored, so only a non-null body triggers the Crashlytics key update.
        homeActivity.apiServicesPlatform.createSession(jsonObject).executeNoError(
            showLoading = false,
            callback = { it?.let(CreateSessionResponseHandler(homeActivity)) }
        )
    }
}
