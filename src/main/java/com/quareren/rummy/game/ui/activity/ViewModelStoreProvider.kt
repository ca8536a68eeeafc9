/*
 * Returns the activity's ViewModelStore on each call, looking the store up only when it is needed.
 */
package com.quareren.rummy.game.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
