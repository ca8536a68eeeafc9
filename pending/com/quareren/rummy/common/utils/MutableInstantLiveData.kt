/*
 * Exposes the value and data setters of InstantLiveData as open overrides that defer to the base,
 * so the same update checks and callbacks apply.
 */
package com.quareren.rummy.common.utils

open class MutableInstantLiveData<T>(
    initial: T? = null,
    beforeUpdate: OneArgCallback<T?>? = null,
    afterUpdate: OneArgCallback<T?>? = null,
    shouldUpdate: ((oldValue: T?, newValue: T?) -> Boolean)? = null,
    updateAborted: NoArgCallback? = null
) : InstantLiveData<T>(
    initial,
    beforeUpdate,
    afterUpdate,
    shouldUpdate,
    updateAborted
) {
    override var value: T?
        get() = super.value
        set(value) {
            super.value = value
        }

    override var data: T?
        get() = super.data
        set(data) {
            super.data = data
        }

    /**
     * Assigns on the calling thread; only the delivery to observers is moved to the main thread.
     */
    fun postValue(value: T?) {
        this.value = value
    }
}
