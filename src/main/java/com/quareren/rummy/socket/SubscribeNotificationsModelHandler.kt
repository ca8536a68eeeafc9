/*
 * A singleton AnyModel callback whose invoke body contains no statements.
 */
package com.quareren.rummy.socket

import com.quareren.rummy.base.AnyModel

internal object SubscribeNotificationsModelHandler : (AnyModel) -> Unit {
    override fun invoke(model: AnyModel) {
    }
}
