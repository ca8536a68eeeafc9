// Stand-in for com.google.firebase:firebase-config (not served by the registry). The Remote Config backend is the
// servers' stand-in, where the one host setting (system property rummy.server) points: a fetch reads its values
// (GET <server>/_firebase/remoteConfig, an "info" object of key -> string) and activates them. With no server set,
// a fetch fails as a real one does offline and nothing is activated. getString gives "" for a key without a value.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.gson.JsonParser
import java.net.URL

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var values: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> {
        val server = System.getProperty("rummy.server")
            ?: return Tasks.forException(FirebaseException("Remote Config fetch failed: no Remote Config server is configured"))
        val result = TaskCompletionSource<Boolean>()
        Thread {
            try {
                val info = URL("$server/_firebase/remoteConfig").openStream().use { JsonParser.parseString(it.reader().readText()) }
                    .asJsonObject.getAsJsonObject("info")
                values = info.entrySet().associate { it.key to it.value.asString }
                result.setResult(true)
            } catch (e: Exception) {
                result.setException(FirebaseException("Remote Config fetch failed: ${e.message}"))
            }
        }.start()
        return result.task
    }

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
