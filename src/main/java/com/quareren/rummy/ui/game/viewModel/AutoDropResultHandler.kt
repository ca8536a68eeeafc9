/*
 * Handles the result of an auto-drop toggle request, updating _dropEnabled only when the result is
 * non-null and has success set.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.game.model.Droptype

internal class AutoDropResultHandler(
    private val viewModel: TournamentsGameViewModel,
    private val isEnable: Boolean
) : (BaseModel?) -> Unit {

    override fun invoke(result: BaseModel?) {
        if (result != null && result.success) {
            // Enabling stores the pair (AUTO_DROPPED, true); disabling stores null rather than a
            // pair with false.
            viewModel._dropEnabled.data = (
                if (isEnable) {
                    Droptype.AUTO_DROPPED to isEnable
                } else {
                    null
                }
            )
        }
    }
}
