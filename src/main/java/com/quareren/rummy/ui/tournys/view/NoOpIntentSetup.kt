/*
 * An intent setup that leaves the intent unchanged.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Intent

internal object NoOpIntentSetup : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        return Unit
    }
}
