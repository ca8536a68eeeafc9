/*
 * Handles the reply to a drop request. A non-null, successful model marks the player as dropped,
 * and a failed reply changes nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.model.Droptype

class DropCallback(private val viewModel: TournamentsGameViewModel) : (AnyModel?) -> Unit {
    override fun invoke(model: AnyModel?) {
        if (model != null && model.success) {
            viewModel._dropEnabled.data = Pair(Droptype.DROPPED, true)
        }
    }
}
