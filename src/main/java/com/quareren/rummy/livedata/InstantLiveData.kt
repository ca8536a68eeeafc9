/*
 * Holds one observable value. Setting value runs beforeUpdate, then asks shouldUpdate whether the
 * old-to-new change is allowed. An allowed change is stored, followed by afterUpdate, then every
 * observer is called on the main thread. A refused change calls updateAborted and keeps both the
 * value and the observers unchanged. data is an alias for value.
 */
package com.quareren.rummy.livedata

import android.os.Looper
import com.quareren.rummy.extensions.runOnMain

abstract class InstantLiveData<T>(
    data: T? = null,
    val beforeUpdate: ((T?) -> Unit)? = null,
    val afterUpdate: ((T?) -> Unit)? = null,
    val shouldUpdate: ((T?, T?) -> Boolean)? = null,
    val updateAborted: (() -> Unit)? = null
) {


    //Don't try to call value directly
    var _value = data

    open var value: T? = _value
        get() = field
        set(value) {
            // beforeUpdate runs even when shouldUpdate then refuses the change.
            beforeUpdate?.invoke(value)
            if (shouldUpdate != null && !shouldUpdate.invoke(_value, value)) {
                updateAborted?.invoke()
                return
            }
            field = value
            // _value is kept equal to field, so shouldUpdate always compares against the last
            // accepted value.
            _value = value
            afterUpdate?.invoke(value)
            _notify()
        }
    open var data: T?
        get() = value
        set(value) {
            this.value = value
        }


    val observers = mutableListOf<(T?) -> Unit>()

    private fun _notify(): Boolean {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateAllObservers()
        } else {
            // Off the main thread, observers read value when they actually run, which may differ
            // from the value just set.
            runOnMain {
                updateAllObservers()
            }
        }
        return false
    }

    private fun updateAllObservers() =
        observers.forEach { observer ->
            observer.invoke(value)
        }


    fun notifyUpdate(): Boolean {
        // beforeUpdate runs here as well when this is called directly.
        beforeUpdate?.invoke(value)
        return _notify()
    }

    fun observe(observer: (T?) -> Unit) {
        observers.add(observer)
        // A null current value is not replayed, so the new observer waits for the next accepted
        // set.
        if (value != null) {
            observer(value)
        }
    }
}
