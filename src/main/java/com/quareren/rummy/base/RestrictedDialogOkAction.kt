/*
 * OK handler for the restricted bottom sheet: it either runs the caller's callback or routes to
 * the wallet screen, then dismisses the sheet in both cases.
 */
package com.quareren.rummy.base

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R

private class RestrictedDialogOkAction(
    private val description: String,
    private val activity: BaseActivity,
    private val onOkClicked: () -> Unit,
    private val restrictedBottomSheetDialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        // Only text exactly equal to the localized canSendAudio string takes the wallet route.
        if (description != activity.getString(R.string.canSendAudio)) {
            onOkClicked()
        } else {
            // Posting "WalletFragment" to the shared socket view model lets the home activity open
            // that screen once this one finishes.
            activity.globalSocketVM.openFragmentHomeActivity.postValue("WalletFragment")
            activity.finish()
        }

        restrictedBottomSheetDialog.dismiss()
    }
}
