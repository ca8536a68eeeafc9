/*
 * Confirms the bank account chosen in the bottom sheet: it stores that account's detailId under
 * "bank_detailId", makes it the activity's selected account and closes the sheet.
 */
package com.quareren.rummy.ui.withdraw.view

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo

import kotlin.jvm.internal.Ref

class SelectAccountAction(
    private val lastCheckedPos: Ref.IntRef,
    private val defaultCheckedPos: Ref.IntRef,
    private val info: List<GetBankDetailsInfo>,
    private val withdrawActivity: WithdrawActivity,
    private val dialog: BottomSheetDialog,
) : () -> Unit {
    override operator fun invoke() {
        // defaultCheckedPos holds the tapped row, written by CheckedPositionCallback; an index
        // outside info throws here.
        lastCheckedPos.element = defaultCheckedPos.element
        "bank_detailId".putString(info[lastCheckedPos.element].detailId)
        withdrawActivity.selectedAccount = info[lastCheckedPos.element]
        dialog.dismiss()
    }
}
