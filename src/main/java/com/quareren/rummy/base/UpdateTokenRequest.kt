package com.quareren.rummy.base

import com.quareren.rummy.extensions.executeNoError
import nd.e0_2

internal class UpdateTokenRequest(
    private val activity: BaseActivity,
    private val fcmId: String
) : (String) -> Unit {

    /**
     * Sends fcmId as "token" with deviceId; the response goes to UpdateTokenNoOp and is dropped.
     */
    override fun invoke(deviceId: String) {
        activity.apiInterfaceBroadcast.updateToken(
            e0_2.o0(Pair("token", fcmId), Pair("device_id", deviceId))
        ).executeNoError(activity, false) { UpdateTokenNoOp(it) }
    }

}
