// Stand-in for com.google.firebase:firebase-config (not served by the registry). No Remote Config backend is
// reachable from this build, so a fetch fails as a real one does offline, nothing is ever activated, and getString
// gives the real default for a key without a value ("").
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseRemoteConfig private constructor() {
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseException("Remote Config fetch failed: no Remote Config server is configured"))

    fun getString(key: String): String = ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
