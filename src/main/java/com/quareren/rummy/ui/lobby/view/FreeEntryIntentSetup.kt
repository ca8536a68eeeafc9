/*
 * Singleton intent setup that adds the boolean extra fromNormalTicket set to true.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent
import kotlin.jvm.internal.Lambda

internal object FreeEntryIntentSetup : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.putExtra("fromNormalTicket", true)
    }
}
