/*
 * Zero-argument function yielding the given activity's viewModelStore, fetched anew from the
 * activity at each call.
 */
package com.quareren.rummy.lobby.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class LobbyActivityViewModelStore8(
    private val thisViewModels: ComponentActivity,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
