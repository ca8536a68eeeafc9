/*
 * Adapts an optional BaseModel callback into a no-argument call that passes null.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.BaseModel

class NotifyCallback19(private val callback: ((BaseModel?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }

}
