/*
 * Launches activities from a fragment, an activity or any context in one shared way: build an
 * explicit Intent for the reified class, copy the bundle into extras, run `init`, then for names
 * listed in singleLaunchActivities set CLEAR_TOP and SINGLE_TOP so an existing instance is brought
 * forward. It also stores objects as JSON strings in Bundles and Intents and reads them back with
 * Gson, using the reified type.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kotson.string
import com.google.gson.reflect.TypeToken

/**
 * Matched against the class's simple name only, so a same-named class in any package counts too.
 */
val singleLaunchActivities = listOf(
    "MultiTableGameActivity"
)


inline fun <reified T : Activity> Fragment.launchActivity(
    requestCode:Int=0,
    bundle: Bundle? = null,
    noinline init: Intent.() -> Unit = {},
) {
    // A detached fragment has no activity, so nothing is launched.
    if (activity != null) {
        val currentActivity = activity
        val newActivity = newIntent<T>(currentActivity!!)
        if (bundle != null)
            newActivity.putExtras(bundle)
        newActivity.init()

        if ((currentActivity is Activity || currentActivity is Service || currentActivity is Application) &&
            T::class.java.simpleName in singleLaunchActivities
        ) {
            // Assigning flags replaces any flags that `init` added to the intent.
            newActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // The bundle goes in both as extras and as the launch options; the default requestCode 0
        // is not negative, so a result is still delivered.
        startActivityForResult(newActivity, requestCode, bundle)
    }

}

inline fun <reified T : Activity> Activity.launchActivity(
    requestCode:Int=0,
    bundle: Bundle? = null,
    noinline init: Intent.() -> Unit = {},
) {
    val currentActivity = this@launchActivity
    val newActivity = newIntent<T>(currentActivity)
    if (bundle != null)
        newActivity.putExtras(bundle)
    newActivity.init()

    if ((currentActivity is Activity || currentActivity is Service || currentActivity is Application) &&
        T::class.java.simpleName in singleLaunchActivities
    ) {
        newActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
    startActivityForResult(newActivity, requestCode)
}

inline fun <reified T : Activity> Context.launchActivity(
    bundle: Bundle? = null,
    noinline init: Intent.() -> Unit = {},
) {
    val currentActivity = this@launchActivity
    val newActivity = newIntent<T>(currentActivity)
    if (bundle != null)
        newActivity.putExtras(bundle)
    newActivity.init()

    if ((currentActivity is Activity || currentActivity is Service || currentActivity is Application) &&
        T::class.java.simpleName in singleLaunchActivities
    ) {
        newActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
    // From a non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK, which only `init` can
    // supply here.
    startActivity(newActivity, bundle)
}

inline fun <reified T : Activity> newIntent(
    context: Context,
): Intent {
    return Intent(context, T::class.java)
}


// A value stored as a JSON string is parsed a second time
inline fun <reified T : Any> Bundle.getFromJson(name: String): T {
    // Throws if the key is missing. A primitive tree means the value was a JSON string wrapping
    // JSON, for example "{\"a\":1}", and its text is parsed again into an object.
    val json = getString(name)!!.toJsonTree()
    return try {
        if (json.isJsonObject || json.isJsonArray) {
            // The anonymous TypeToken subclass keeps T's full generic type, such as List<Item>,
            // for Gson.
            gson.fromJson(json, object : TypeToken<T>() {}.type)
        } else {
            gson.fromJson(json.string.toJsonTree(), object : TypeToken<T>() {}.type)
        }
    } catch (e: Exception) {
        // If the re-parse or conversion fails, the first tree is converted directly, for example
        // when T is itself a String; a failure here propagates.
        gson.fromJson(json, object : TypeToken<T>() {}.type)
    }
}

fun Bundle.putJson(name: String, value: Any) {
    putString(name, value.toJson())
}

/**
 * Same decoding as Bundle.getFromJson, applied to a string extra.
 */
inline fun <reified T : Any> Intent.getFromJsonExtra(name: String): T {
    val json = getStringExtra(name)!!.toJsonTree()
    return try {
        if (json.isJsonObject || json.isJsonArray) {
            gson.fromJson(json, object : TypeToken<T>() {}.type)
        } else {
            gson.fromJson(json.string.toJsonTree(), object : TypeToken<T>() {}.type)
        }
    } catch (e: Exception) {
        gson.fromJson(json, object : TypeToken<T>() {}.type)
    }
}

fun Intent.putJsonExtra(name: String, value: Any) {
    putExtra(name, value.toJson())
}
