package com.lanvonex.vita

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Who a view model from Vita lives with: [Single] one owner, [Multiple] every owner that asked for
 * it (cleared when the last one is destroyed), [None] the whole app.
 */
sealed class VitaOwner {
    class Single(val owner: LifecycleOwner) : VitaOwner()
    class Multiple(val owner: LifecycleOwner) : VitaOwner()
    object None : VitaOwner()
}

/** Shares view models between screens; see [VitaOwner]. */
class Vita internal constructor() : VitaSharedStore.StoreEmptyListener {

    private val sharedStores = HashMap<Class<*>, Pair<ViewModelStore, VitaSharedStore>>()
    private val ownerStores = HashMap<LifecycleOwner, ViewModelStore>()
    private val globalStore = ViewModelStore()

    fun with(owner: VitaOwner): VitaProvider = VitaProvider(this, owner)

    fun <T : ViewModel> get(owner: VitaOwner, modelClass: Class<T>, factory: ViewModelProvider.Factory? = null): T {
        val f = factory ?: ViewModelProvider.NewInstanceFactory()
        val store = when (owner) {
            is VitaOwner.Single -> (owner.owner as? ViewModelStoreOwner)?.viewModelStore ?: singleStore(owner.owner)
            is VitaOwner.Multiple -> {
                val entry = sharedStores.getOrPut(modelClass) { ViewModelStore() to VitaSharedStore(modelClass, this) }
                entry.second.register(owner.owner)
                entry.first
            }
            VitaOwner.None -> globalStore
        }
        return ViewModelProvider(store, f)[modelClass]
    }

    /** A store for an owner that has none of its own (a view lifecycle), cleared with it. */
    private fun singleStore(owner: LifecycleOwner): ViewModelStore = ownerStores.getOrPut(owner) {
        owner.lifecycle.addObserver(object : VitaDestroyObserver(owner) {
            override fun onOwnerDestroyed() {
                ownerStores.remove(owner)?.clear()
            }
        })
        ViewModelStore()
    }

    override fun onStoreEmpty(ownerClass: Class<*>) {
        sharedStores.remove(ownerClass)?.first?.clear()
    }

    companion object {
        private val instance by lazy { Vita() }

        val vita: Vita get() = instance
    }
}

class VitaProvider(val vita: Vita, val owner: VitaOwner) {
    inline fun <reified T : ViewModel> getViewModel(factory: ViewModelProvider.Factory? = null): T =
        vita.get(owner, T::class.java, factory)
}

/** The app's Vita, reachable from any screen as `vita`. */
val vita: Vita get() = Vita.vita

val LifecycleOwner.vita: Vita get() = Vita.vita

inline fun <reified T : ViewModel> VitaProvider.getViewModel(factory: ViewModelProvider.Factory? = null): T =
    vita.get(owner, T::class.java, factory)
