/*
 * Callback taking a nullable BaseModel that ignores it and does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.BaseModel

private object DropGoSwitchCallback : (BaseModel?) -> Unit {
    override fun invoke(model: BaseModel?) {}
}
