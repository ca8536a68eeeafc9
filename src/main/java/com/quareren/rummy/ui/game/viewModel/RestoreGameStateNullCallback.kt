/*
 * Calls an optional reconnect callback with null; when the callback itself is null, nothing runs.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.ReconnectGame

class RestoreGameStateNullCallback(private val callback: ((ReconnectGame?) -> Unit)?) : () -> Unit {

    override fun invoke() { callback?.invoke(null) }

}
