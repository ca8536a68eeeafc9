/*
 * Returns the activity's default ViewModelProvider.Factory on every call, so the factory is read
 * only when needed.
 */
package com.quareren.rummy.game.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
