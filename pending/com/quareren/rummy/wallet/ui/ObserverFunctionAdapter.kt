package com.quareren.rummy.wallet.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapter class for bridging a lambda to an Observer. */
internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equal when wrapping the same function, so a new wrapper matches an already registered
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunctionDelegate = functionDelegate
        return (other is Observer<*> && other is FunctionAdapter) &&
                thisFunctionDelegate == other.functionDelegate
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
