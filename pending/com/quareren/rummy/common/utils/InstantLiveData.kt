/*
 * Holds one nullable value and pushes each accepted change to registered callbacks. Assigning
 * value or data runs beforeUpdate, then asks shouldUpdate with the old and new values. If the
 * change is approved, it stores the value, runs afterUpdate and notifies every observer on the
 * main thread; otherwise it runs updateAborted.
 */
package com.quareren.rummy.common.utils

import android.os.Looper
import com.quareren.rummy.extensions.runOnMain

abstract class InstantLiveData<T>(
    initial: T? = null,
    val beforeUpdate: OneArgCallback<T?>? = null,
    val afterUpdate: OneArgCallback<T?>? = null,
    val shouldUpdate: ((oldValue: T?, newValue: T?) -> Boolean)? = null,
    val updateAborted: NoArgCallback? = null
) {

    val observers = mutableListOf<OneArgCallback<T?>>()
    var _value: T? = initial
    open var value: T? = _value
        set(value) {
            beforeUpdate?.invoke(value)
            // With no shouldUpdate set, every assignment is accepted, including an equal value;
            // beforeUpdate has already run even when the change is then refused.
            if (shouldUpdate == null || (shouldUpdate?.invoke(_value,
                    value) == true)
            ) {
                field = value
                _value = field
                afterUpdate?.invoke(value)
                notifyObservers()
            } else {
                updateAborted?.invoke()
            }
        }

    open var data: T?
        get() = value
        set(data) {
            value = data
        }

    private fun updateAllObservers() {
        observers.forEach { it(value) }
    }

    fun notifyObservers(): Boolean {
        // observers are always updated on the main thread
        return (if
                    (Looper.myLooper() == Looper.getMainLooper())
                updateAllObservers()
            else
                runOnMain { updateAllObservers() }
        ).let { false }
    }

    fun observe(observer: OneArgCallback<T?>) {
        observers.add(observer)
        // A new observer gets the current value at once only if it is not null.
        value?.let { observer.invoke(it) }
    }
}
