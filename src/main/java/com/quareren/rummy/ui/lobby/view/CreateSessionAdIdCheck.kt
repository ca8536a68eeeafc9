/*
 * Callback that takes a string and, only when it is non-empty, calls getAdId with a
 * CreateSessionRequestBuilder for the same activity and device id.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.extensions.getAdId
import kotlin.jvm.internal.Lambda

internal class CreateSessionAdIdCheck(private val homeActivity: HomeActivity, private val deviceId: String) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        // An empty string skips session creation entirely.
        if (it.isNotEmpty()) {
            getAdId(CreateSessionRequestBuilder(homeActivity, deviceId))
        }
    }
}
