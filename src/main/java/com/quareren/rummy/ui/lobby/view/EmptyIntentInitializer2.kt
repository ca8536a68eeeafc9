/*
 * Intent initializer that leaves the given intent unchanged and adds no extras.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent

internal object EmptyIntentInitializer2 : (Intent) -> Unit {
    override fun invoke(intent: Intent) = Unit
}
