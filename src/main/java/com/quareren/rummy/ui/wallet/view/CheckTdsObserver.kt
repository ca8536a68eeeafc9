/*
 * Fills the withdrawal popup's TDS rows from a TDS check result. On success, the deducted amount,
 * the payable amount and the TDS cashback are each shown rounded with a rupee prefix. On failure,
 * the server's description is shown as a toast and the rows keep their earlier text.
 */
package com.quareren.rummy.ui.wallet.view

import androidx.lifecycle.Observer

import com.quareren.rummy.databinding.WithdrawlPopupBinding
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.wallet.model.CheckTdsResponse

internal class CheckTdsObserver(
        private val dialogView: WithdrawlPopupBinding,
        private val owner: NewUpiUiFragment
    ) :
        Observer<CheckTdsResponse> {
        override fun onChanged(response: CheckTdsResponse) {
            if (response.success) {
                // Each row is built as '₹' followed by the rounded value, so if convertTorounded
                // yields "12" the row reads ₹12.
                dialogView.txTdsDeducted.setText(
                    StringBuilder().append('₹').append(response.info.tds.convertTorounded())
                        .toString()
                )
                dialogView.txTdsYllGet.setText(
                    StringBuilder().append('₹').append(response.info.actual_pay.convertTorounded())
                        .toString()
                )

                dialogView.txTdsCashBack.setText(
                    StringBuilder().append('₹').append(response.info.tds_cashback.convertTorounded())
                        .toString()
                )

            } else {
                // Only the message is shown on failure; no row is cleared or reset here.
                owner.showToast(response.description)
            }
        }
    }
