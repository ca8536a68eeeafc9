/*
 * Calls onOwnerDestroyed when the watched lifecycle owner is destroyed, skipping destroys caused
 * by a configuration change.
 */
package com.lanvonex.vita

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

abstract class VitaDestroyObserver(val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    abstract fun onOwnerDestroyed()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // A Fragment checks its host activity and gives false when detached; owners other than
        // Fragment or FragmentActivity always count as a real destroy.
        val isConfigurationChange = when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.activity != null && lifecycleOwner.activity?.isChangingConfigurations == true
            is FragmentActivity -> lifecycleOwner.isChangingConfigurations
            else -> false
        }
        if (!isConfigurationChange) onOwnerDestroyed()
    }
}
