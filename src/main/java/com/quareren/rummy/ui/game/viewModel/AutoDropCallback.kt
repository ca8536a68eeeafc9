/*
 * Handles the server's answer to an auto-drop enable or disable request, chosen by isEnable, by
 * either updating the drop state or showing an error snackbar.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.model.Droptype

internal class AutoDropCallback(
    private val viewModel: PointsGameViewModel,
    private val isEnable: Boolean,
) : (BaseModel?) -> Unit {

    override fun invoke(model: BaseModel?) {
        // A null or unsuccessful model shows the server description, or else error_in followed by
        // the matching enabling or disabling string. Success sets AUTO_DROPPED paired with true,
        // or null when disabling.
        if (model == null || !model.success)
            viewModel.gameFragment?.let {
                it.showSnack(
                    model?.description ?: "${viewModel.getString(R.string.error_in)} ${
                        viewModel.getString(
                            if (isEnable) R.string.enabling_auto_drop else R.string.disabling_auto_drop
                        )
                    }"
                )
            }
        else
            viewModel._dropEnabled.data = if (isEnable) Droptype.AUTO_DROPPED to isEnable else null
    }

}
