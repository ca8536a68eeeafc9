/*
 * Handles a received FCM token: logs it, stores it under "FCM_ID", then gives uniqueId an
 * UpdateTokenRequest callback that posts the token with a device id.
 */
package com.quareren.rummy.base

import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.uniqueId

internal class FcmIdReceived(private val activity: BaseActivity) : (String) -> Unit {

    override fun invoke(fcmId: String) {
        log("TAG", "updateFCMToken: $fcmId")
        putString("FCM_ID", fcmId)
        // The safe call means nothing is sent when appContext is null, though the token is still
        // stored.
        MyApplication.appContext?.uniqueId(UpdateTokenRequest(activity, fcmId))
    }

}
