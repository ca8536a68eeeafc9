/*
 * Marks an intent with the boolean extra "dissableBack" set to true.
 */
package com.quareren.rummy.new_login_flow

import android.content.Intent

object DisableBackIntentConfigurer : (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.putExtra("dissableBack", true)
    }
}
