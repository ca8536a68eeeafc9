/*
 * Singleton intent-setup callback that leaves any intent it receives unchanged.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent
import kotlin.jvm.internal.Lambda

internal object NewToolBarIntentSetup : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(it: Intent) {
        // Adds no extras.
    }
}
