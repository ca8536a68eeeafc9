/*
 * Gives the activity's current ViewModelStore whenever it is invoked, not at construction.
 */
package com.quareren.rummy.game.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
