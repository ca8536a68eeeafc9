/*
 * Builds a JSON body from the FCM token and the given device id, then sends it through updateToken
 * on the broadcast API.
 */
package com.quareren.rummy.base

import com.quareren.rummy.extensions.executeNoError
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

internal class UpdateTokenRequest(
    private val activity: BaseActivity,
    private val fcmId: String
) : (String) -> Unit {

    override fun invoke(deviceId: String) {
        // The body's keys are "token" and "device_id", and UpdateTokenNoOp discards the parsed
        // reply.
        activity.apiInterfaceBroadcast.updateToken(
            jsonObject(Pair("token", fcmId), Pair("device_id", deviceId))
        ).executeNoError(activity, false) { UpdateTokenNoOp(it) }
    }

}
