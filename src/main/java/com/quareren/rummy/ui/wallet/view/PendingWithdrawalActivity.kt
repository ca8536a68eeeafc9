/*
 * Shows the pending withdrawals passed in the intent under "PENDING_WITHDRAWAL" and lets the user
 * cancel them one at a time. A row tap from the adapter reaches handlePendingWithdrawal, which
 * shows a confirmation popup, then asks the view model to cancel that withdrawal id and observes
 * the reply. On success the row is removed from the same list the adapter was given, and the
 * adapter is told of the removal. Once that list is empty, closing the success popup presses the
 * back button, which finishes with result code 500.
 */
package com.quareren.rummy.ui.wallet.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.wallet.adapter.PendingWithdrawalAdapter
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import kotlinx.android.synthetic.main.activity_pending_withdrawal.*

class PendingWithdrawalActivity : BaseActivity() {
    // Built on first use; activity and context are set on the model before it is returned.
    private val viewModel: WalletViewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(WalletViewModel::class.java)
        model.activity = this
        model.context = this
        model
    }
    private val pendingWithdrawalList by lazy {
        intent.getSerializableExtra("PENDING_WITHDRAWAL") as List<PendingWithdrawalInfo>?
    }
    private val pendingWithdrawalAdapter by lazy {
        PendingWithdrawalAdapter(this) { pendingWithdrawalInfo, position ->
            handlePendingWithdrawal(pendingWithdrawalInfo, position)
        }
    }

    // Every exit, including the toolbar back icon, ends here with result code 500 and the
    // launching intent handed back as data.
    override fun onBackPressed() {
        setResult(500, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_withdrawal)
        supportActionBar?.hide()
        iv_back.onOneClick {
            onBackPressed()
        }
        tv_toolbarTitle.text = getString(R.string.pending_withdrawls)
        rv_pendingWithdrawal.adapter = pendingWithdrawalAdapter
        pendingWithdrawalList?.also {
            pendingWithdrawalAdapter.submitList(it)
        }
    }

    // The position is used as the index into pendingWithdrawalList, so it must match the list's
    // current order.
    private fun handlePendingWithdrawal(pendingWithdrawalInfo: PendingWithdrawalInfo, position: Int) {
        showReverseWithdrawalPopup(pendingWithdrawalInfo.withdrawalId, pendingWithdrawalInfo.formattedAmount) {
            viewModel.cancelWithdrawal(pendingWithdrawalInfo.withdrawalId).observe(this) {
                if (it.success){
                    (pendingWithdrawalList as ArrayList<PendingWithdrawalInfo>).removeAt(position)

                    pendingWithdrawalAdapter.notifyItemRemoved(position)
                    // The item count passed is the whole remaining size. For example, removing
                    // index 1 from five rows rebinds from index 1 with a count of 4, so the rows
                    // after the removed one are redrawn.
                    pendingWithdrawalAdapter.notifyItemRangeChanged(position, (pendingWithdrawalList as ArrayList<PendingWithdrawalInfo>).size)

                    showReverseWithdrawalSuccessPopup {
                        // The screen closes only after the last pending withdrawal has been
                        // cancelled.
                        if ((pendingWithdrawalList as ArrayList<PendingWithdrawalInfo>).isEmpty()) {
                            iv_back.performClicked()
                        }
                    }
                }
                else{
                    // On failure the server's description is shown, and the list is left
                    // unchanged.
                    showToast(it.description)
                }
            }
        }
    }
}
