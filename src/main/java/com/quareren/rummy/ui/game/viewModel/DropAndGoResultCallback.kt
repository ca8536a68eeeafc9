/*
 * Handles the reply to toggling auto drop. On success, enabling sets _dropEnabled to AUTO_DROPPED
 * paired with true, and disabling clears it to null. On failure it shows the server description,
 * or an "error in" message naming the enabling or disabling action.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.model.Droptype

class DropAndGoResultCallback(private val viewModel: PointsGameViewModel, private val isEnable: Boolean) :
    (BaseModel?) -> Unit {
    override fun invoke(model: BaseModel?) {
        if (model?.success == true) {
            viewModel._dropEnabled.data = if (isEnable) Droptype.AUTO_DROPPED to true else null
        } else {
            viewModel.gameFragment?.showSnack(
                model?.description
                    ?: "${viewModel.getString(R.string.error_in)} ${if (isEnable) viewModel.getString(R.string.enabling_auto_drop) else viewModel.getString(R.string.disabling_auto_drop)}"
            )
        }
    }
}
