/*
 * An action that calls an optional model callback with null, and skips the call when the callback
 * is null.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel

class NotifyNullCallbackAction(
    private val callback: ((AnyModel?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
