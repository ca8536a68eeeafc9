/*
 * Wraps a one-argument function as a LiveData Observer, forwarding each value to it and comparing
 * wrappers by the function they hold.
 */
package com.quareren.rummy.wallet.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapter class for bridging a lambda to an Observer. */
internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so two
     * wrappers of one lambda match and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunctionDelegate = getFunctionDelegate()
        return (other is Observer<*> && other is FunctionAdapter) &&
                thisFunctionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
