/*
 * Wraps an optional BaseModel callback; with a null callback each invocation does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.BaseModel

internal class SubscriptionCallbackAdapter(

    private val callback: ((BaseModel) -> Unit)?
) : (BaseModel) -> Unit {

    override fun invoke(it: BaseModel) {
        callback?.invoke(it)
    }

}
