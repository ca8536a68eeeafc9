/*
 * Singleton intent setup that sets the HomeActivity DESTINATION extra to OFFERS before launch.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent
import kotlin.jvm.internal.Lambda

internal object DummyPlanIntentSetup : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
    }
}
