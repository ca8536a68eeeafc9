/*
 * Single shared (BaseModel?) -> Unit callback; invoking it takes no action.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.BaseModel

internal object CancelDropAndGoCallback : (BaseModel?) -> Unit {

    override fun invoke(model: BaseModel?) {

    }

}
