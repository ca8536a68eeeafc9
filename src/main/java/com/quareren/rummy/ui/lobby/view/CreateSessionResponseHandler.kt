/*
 * Response callback for session creation that ignores the response content and always sets
 * Crashlytics custom keys through CreateSessionKeysBuilderKeys for the same activity.
 */
package com.quareren.rummy.ui.lobby.view

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.quareren.rummy.base.BaseModel
import kotlin.jvm.internal.Lambda

internal class CreateSessionResponseHandler(private val homeActivity: HomeActivity) : Lambda<Unit>(1), (BaseModel) -> Unit {
    override fun invoke(it: BaseModel) {
        Firebase.crashlytics.setCustomKeys(CreateSessionKeysBuilderKeys(homeActivity))
    }
}
