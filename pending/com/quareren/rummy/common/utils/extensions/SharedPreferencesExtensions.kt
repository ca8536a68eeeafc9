/*
 * Wraps two SharedPreferences stores held by RummyApplication: appPreferences and userPreferences.
 * clearUserPreferences wipes only the user store. Reads return the given default when a key is
 * missing. Most writes use commit, which writes synchronously. clearUserPreferences and
 * putStringSet use apply instead, which returns before the disk write finishes.
 */
package com.quareren.rummy.common.utils.extensions

import android.app.Activity
import com.quareren.rummy.common.base.RummyApplication
import java.util.HashSet

fun clearUserPreferences() {
    RummyApplication.userPreferences.edit().clear().apply()
}

fun getAppBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return RummyApplication.appPreferences.getBoolean(key, defaultValue)
}

fun getAppInt(key: String, defaultValue: Int = 0): Int {
    return RummyApplication.appPreferences.getInt(key, defaultValue)
}

fun getAppString(key: String, default: String = ""): String {
    // The !! relies on getString returning the non-null default when the key is absent.
    return RummyApplication.appPreferences.getString(key, default)!!
}

/**
 * Reads appPreferences, the same as getAppBoolean.
 */
fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return RummyApplication.appPreferences.getBoolean(key, defaultValue)
}

/**
 * Can return the passed default set itself when the key is absent.
 */
fun getStringSet(key: String, default: HashSet<String>): Set<String>? {
    return RummyApplication.appPreferences.getStringSet(key, default)
}

fun getUserBoolean(key: String, defaultValue: Boolean = false): Boolean {
    return RummyApplication.userPreferences.getBoolean(key, defaultValue)
}

fun getUserInt(key: String, defaultValue: Int = 0): Int {
    return RummyApplication.userPreferences.getInt(key, defaultValue)
}

/**
 * Returns 0 for a missing key.
 */
fun getUserLong(key: String): Long {
    return RummyApplication.userPreferences.getLong(key, 0)
}

/**
 * Returns "" for a missing key.
 */
fun getUserResponse(key: String): String? {
    return RummyApplication.userPreferences.getString(key, "")
}

fun getUserString(key: String, default: String = ""): String {
    return RummyApplication.userPreferences.getString(key, default)!!
}

fun putAppBoolean(key: String, value: Boolean) {
    RummyApplication.appPreferences.edit().putBoolean(key, value).commit()
}

fun putAppInt(key: String, value: Int) {
    RummyApplication.appPreferences.edit().putInt(key, value).commit()
}

fun putAppString(key: String, value: String) {
    RummyApplication.appPreferences.edit().putString(key, value).commit()
}

fun putStringSet(key: String, value: HashSet<String>) {
    RummyApplication.appPreferences.edit().putStringSet(key, value).apply()
}

fun putUserBoolean(key: String, value: Boolean) {
    RummyApplication.userPreferences.edit().putBoolean(key, value).commit()
}

fun putUserInt(key: String, value: Int) {
    RummyApplication.userPreferences.edit().putInt(key, value).commit()
}

fun putUserLong(key: String, value: Long) {
    RummyApplication.userPreferences.edit().putLong(key, value).commit()
}

/**
 * A null response removes the key, as putString(key, null) does.
 */
fun putUserResponse(key: String, response: String?) {
    RummyApplication.userPreferences.edit().putString(key, response).commit()
}

fun putUserString(key: String, value: String) {
    RummyApplication.userPreferences.edit().putString(key, value).commit()
}

fun removeApp(key: String) {
    RummyApplication.appPreferences.edit().remove(key).commit()
}

 /**
  * Removes the key from appPreferences, with the same effect as removeApp.
  */
 fun Activity.removeSharedPrefByKey(key: String) {
    RummyApplication.appPreferences.edit().remove(key).commit()
}
