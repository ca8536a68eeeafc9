/*
 * Intent hook that leaves the intent unchanged and adds no extras or flags.
 */
package com.quareren.rummy.ui.new_lobby

import android.content.Intent

internal object LaunchIntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) = Unit
}
