/*
 * Adapts a (Any?) -> Unit into an Observer that passes each changed value to the function.
 */
package com.quareren.rummy.lobby.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LobbyActivityObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        return function.invoke(
            t,
        )
    }

    /**
     * Wrappers of equal functions are equal, and hashCode uses the same delegate, so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int =
        this.getFunctionDelegate().hashCode()
}
