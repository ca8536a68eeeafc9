/*
 * Intent configurer that adds no extras at all.
 */
package com.quareren.rummy.ui_new

import android.content.Intent

val NoExtrasIntentConfigurer: (Intent) -> Unit = {}
