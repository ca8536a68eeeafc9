/*
 * Callback for notification subscription that only reads the success value of a non-null model.
 */
package com.quareren.rummy.socket

import com.quareren.rummy.base.AnyModel

object SubscribeNotificationsCallback : Function1<AnyModel?, Unit> {
    override fun invoke(anyModel: AnyModel?) {
        anyModel?.success
    }
}
