/*
 * Forwards data and value straight to InstantLiveData, so every write still passes through the
 * same shouldUpdate checks and observer notification.
 */
package com.quareren.rummy.livedata

open class MutableInstantLiveData<T>(
    initialValue : T? = null,
    beforeUpdate : ((T?) -> Unit)? = null,
    afterUpdate : ((T?) -> Unit)? = null,
    shouldUpdate : ((T?, T?) -> Boolean)? = null,
    updateAborted: (() -> Unit)? = null) : InstantLiveData<T>(
        initialValue,
        beforeUpdate, afterUpdate,
        shouldUpdate, updateAborted){

    override var data: T?
        get()= super.value
        set(value) {
            super.data = value
        }

    override var value: T?
        get() = super.value
        set(value) {
            super.value = value
        }

    /**
     * Sets synchronously like value, and main-thread delivery of observer calls is left to the
     * parent.
     */
    fun postValue(value : T?){
        this.value = value
    }
}
