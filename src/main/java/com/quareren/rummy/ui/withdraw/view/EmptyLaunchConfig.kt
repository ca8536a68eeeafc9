/*
 * Launch config that leaves the intent unchanged, used when no extras are needed.
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent

object EmptyLaunchConfig : (Intent) -> Unit {
    override operator fun invoke(intent: Intent) {
        // no-op
    }
}
