/*
 * Sets the Remote Config minimum fetch interval to 10 seconds, so fetches sooner than that return
 * cached values.
 */
package com.quareren.rummy.base

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsConfigurator : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(configSettings: FirebaseRemoteConfigSettings.Builder) {
        val cacheExpiration: Long = 10
        configSettings.setMinimumFetchIntervalInSeconds(cacheExpiration)
    }
}
