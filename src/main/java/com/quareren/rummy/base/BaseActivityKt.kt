@file:JvmName("BaseActivityKt")

package com.quareren.rummy.base

/**
 * Represents the current activity.
 */
var currentActivity: BaseActivity? = null

/**
 * Represents the set of running activities.
 */
val runningActivities: MutableSet<String> = mutableSetOf()
