/*
 * Zero-argument function that yields CreationExtras for ViewModel creation, taken from an optional
 * producer or from the activity.
 */
package com.quareren.rummy.lobby.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LobbyActivityCreationExtras6(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity,
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    /**
     * When extrasProducer is absent or returns null, the activity's defaultViewModelCreationExtras
     * is used, and the producer is called again on every invoke.
     */
    override fun invoke(): CreationExtras {
        // Prefer the supplied extras, fall back to the activity's defaults
        val creationExtras: CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
        return creationExtras
    }
}
