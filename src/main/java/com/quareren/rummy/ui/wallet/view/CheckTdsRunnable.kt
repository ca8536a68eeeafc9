/*
 * Deferred TDS lookup for the amount typed into the withdrawal popup, with results delivered to
 * CheckTdsObserver under the fragment's view lifecycle.
 */
package com.quareren.rummy.ui.wallet.view

import android.text.Editable

import com.quareren.rummy.databinding.WithdrawlPopupBinding

internal class CheckTdsRunnable(
        private val owner: NewUpiUiFragment,
        private val editable: Editable?,
        private val dialogView: WithdrawlPopupBinding
    ) : Runnable {
        override fun run() {
            // A null editable turns into the text "null" through Kotlin's toString on nullable
            // values.
            owner.withdrawViewModel.checkTds(editable.toString())
                .observe(owner.viewLifecycleOwner, CheckTdsObserver(dialogView, owner))
            // The flag is reset only after the observer is attached.
            owner.searchThreadAvailability = false
        }
    }
