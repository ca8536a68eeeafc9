/*
 * Marks an intent with the boolean extra IS_FROM_SPLASH set to true.
 */
package com.quareren.rummy.new_login_flow

import android.content.Intent

object SplashIntentConfigurerSecond : (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.putExtra("IS_FROM_SPLASH", true)
    }
}
