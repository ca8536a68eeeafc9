/*
 * Intent setup that adds no extras, for launches that need none.
 */
package com.quareren.rummy.ui.new_lobby

import android.content.Intent

object NoOpIntentSetup : (Intent) -> Unit {
    override fun invoke(i: Intent) {

    }
}
