/*
 * Supplies the activity's default view-model factory each time it is invoked, reading it at call
 * time rather than at construction.
 */
package com.quareren.rummy.game.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
