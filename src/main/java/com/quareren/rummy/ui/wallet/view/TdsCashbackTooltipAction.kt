/*
 * Shows a tooltip on the TDS cashback info icon saying the cashback is issued as usable bonus,
 * using the fragment's context, which requires an attached fragment.
 */
package com.quareren.rummy.ui.wallet.view

import com.quareren.rummy.databinding.WithdrawlPopupBinding
import com.quareren.rummy.extensions.showToolTip

internal class TdsCashbackTooltipAction(private val dialogView: WithdrawlPopupBinding, private val owner: NewUpiUiFragment) :
    () -> Unit {
    override fun invoke() {
        dialogView.iconTdsCashbackInfo.showToolTip(
            owner.requireContext(),
            "Will be issued as usable Bonus"
        )
    }
}
