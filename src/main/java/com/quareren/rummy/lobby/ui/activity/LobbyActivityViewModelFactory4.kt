/*
 * Zero-argument function giving the activity's defaultViewModelProviderFactory, fetched from the
 * activity every time it is invoked.
 */
package com.quareren.rummy.lobby.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class LobbyActivityViewModelFactory4(
    private val thisViewModels: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
