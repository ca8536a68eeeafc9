/*
 * Closes the result dialog after a subscription attempt. On success it posts "deducted" to the
 * view model's userAction, and on every answer it reloads the user's profile details before
 * dismissing.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.components.PartialDialog
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel

internal class PoolsResultDialogDismiss(
    private val response: BaseModel,
    private val fragment: PoolsGameFragment
) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(
        it2: Boolean,
        d: PartialDialog,
    ) {
        if (response.success) {
            fragment.viewModel.userAction.value = "deducted"
        }
        fragment.profileViewModel.getUserProfileDetailsInfo(false, true)

        d.dismiss()
    }
}
