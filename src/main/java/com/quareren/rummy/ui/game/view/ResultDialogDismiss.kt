/*
 * Closes the subscription result dialog. A successful response sets userAction to "deducted", and
 * profile details are fetched again whether or not it succeeded. The dialog is then dismissed.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.components.PartialDialog

internal class ResultDialogDismiss(private val response: BaseModel, private val fragment: DealsGameFragment) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(success: Boolean, dialog: PartialDialog) {
        if (response.success) {
            fragment.viewModel.userAction.value = "deducted"
        }
        fragment.profileViewModel.getUserProfileDetailsInfo(false, true)
        dialog.dismiss()
    }
}
