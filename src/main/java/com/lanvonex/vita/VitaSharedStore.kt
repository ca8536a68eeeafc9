package com.lanvonex.vita

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

internal class VitaSharedStore(
    private val ownerClass: Class<*>,
    private val listener: StoreEmptyListener
) : ViewModel(), LifecycleObserver {

    private val registeredOwners = HashSet<String>()

    fun register(owner: LifecycleOwner) {
        // Owners are keyed by toString(), so two owners with equal strings count as one and the
        // second gets no observer.
        if (!registeredOwners.contains(owner.toString())) {
            registeredOwners.add(owner.toString())
            // On any destroy the owner's key is removed. On a real destroy, once no keys remain,
            // the store is cleared and reported.
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    registeredOwners.remove(owner.toString())
                }
            })
            owner.lifecycle.addObserver(object : VitaDestroyObserver(owner) {
                override fun onOwnerDestroyed() {
                    registeredOwners.remove(owner.toString())
                    if (registeredOwners.isEmpty()) {
                        // Last owner is gone: clear the store and notify the listener
                        onCleared()
                        listener.onStoreEmpty(ownerClass)
                    }
                }
            })
        }
    }

    internal interface StoreEmptyListener {
        fun onStoreEmpty(ownerClass: Class<*>)
    }

}
