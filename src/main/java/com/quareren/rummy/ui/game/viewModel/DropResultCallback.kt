/*
 * Handles the reply to a drop request. On success it sets _dropEnabled to DROP_AND_GO or DROPPED,
 * chosen by dropAndGo and paired with true. On failure it shows the server description, or the
 * generic drop error when there is none.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.model.Droptype

class DropResultCallback(private val viewModel: PointsGameViewModel, private val dropAndGo: Boolean) :
    (AnyModel?) -> Unit {
    override fun invoke(model: AnyModel?) {
        if (model?.success == true) {
            viewModel._dropEnabled.data = if (dropAndGo) Droptype.DROP_AND_GO to true else Droptype.DROPPED to true
        } else {
            viewModel.gameFragment?.showSnack(
                model?.description ?: viewModel.getString(R.string.err_in_drop_game)
            )
        }
    }
}
