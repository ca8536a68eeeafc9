/*
 * Wraps a callback that may be null as a plain function; invoking it does nothing when the
 * callback is null.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.BaseModel

class SubscriptionCallback(
    private val callback: ((BaseModel) -> Unit)?,
) : ((BaseModel) -> Unit) {
    override fun invoke(model: BaseModel) {
        callback?.invoke(model)
    }
}
