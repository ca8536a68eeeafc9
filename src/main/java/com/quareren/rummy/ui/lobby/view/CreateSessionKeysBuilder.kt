/*
 * Fills a Crashlytics custom-key builder with the stored user id and, when the activity's loaded
 * profile has a username, with that username too.
 */
package com.quareren.rummy.ui.lobby.view

import com.google.firebase.crashlytics.KeyValueBuilder
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import kotlin.jvm.internal.Lambda

internal class CreateSessionKeysBuilderKeys(private val homeActivity: HomeActivity) : Lambda<Unit>(1), (KeyValueBuilder) -> Unit {
    override fun invoke(it: KeyValueBuilder) {
        it.key("userId", retrieveString("USER_ID"))
        // The profile value and its username may each be null, and either null leaves the username
        // key unset rather than writing a blank value.
        homeActivity.profileViewModel.userProfileInfo.value?.let { userProfileDetailsInfo ->
            userProfileDetailsInfo.username?.let { username ->
                it.key("username", username)
            }
        }
    }
}
