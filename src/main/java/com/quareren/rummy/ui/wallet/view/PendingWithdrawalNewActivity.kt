/*
 * Shows pending withdrawals from the intent as a selectable list and cancels every selected one in
 * a single request. Each row tap toggles that withdrawal id in pendingWithdrawlIdsList. The revoke
 * button is enabled and drawn green only while at least one id is selected. Pressing revoke sends
 * the whole id list to the view model. On success the adapter is redrawn, and closing the success
 * popup reloads wallet details and closes the screen with result code 500.
 */
package com.quareren.rummy.ui.wallet.view

import android.os.Bundle
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.store
import com.quareren.rummy.ui.wallet.adapter.PendingWithdrawalNewAdapter
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import kotlinx.android.synthetic.main.activity_pending_withdrawal_new.*

class PendingWithdrawalNewActivity : BaseActivity() {
    private val viewModel: WalletViewModel by store()
    private val pendingWithdrawalList by lazy {
        intent.getSerializableExtra("PENDING_WITHDRAWAL") as List<PendingWithdrawalInfo>?
    }
    private val pendingWithdrawalNewAdapter by lazy {
        // Tapping a row once adds its id and tapping it again removes it; an id is added only when
        // absent, so the list holds no duplicates.
        PendingWithdrawalNewAdapter(this) { pendingWithdrawalInfo, position ->
        if (pendingWithdrawlIdsList.contains(pendingWithdrawalInfo.withdrawalId)){
            pendingWithdrawlIdsList.remove(pendingWithdrawalInfo.withdrawalId)
        }
            else{
                pendingWithdrawlIdsList.add(pendingWithdrawalInfo.withdrawalId)
            }

            if (pendingWithdrawlIdsList.isNotEmpty()){
                btn_revoke.isEnabled = true
                btn_revoke.setBackgroundResource(R.drawable.green_button)
            }
            else{
                btn_revoke.isEnabled = false
                btn_revoke.setBackgroundResource(R.drawable.gray_button)

            }
        }
    }

    // Selection state shared by the row callback and the revoke button.
    var pendingWithdrawlIdsList:ArrayList<String> = arrayListOf()

    override fun onBackPressed() {
        // Unlike PendingWithdrawalActivity, no data intent is returned with the result code.
        setResult(500)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_withdrawal_new)
        supportActionBar?.hide()

        close_iv.onOneClick {
            onBackPressed()

        }
        btn_revoke.onOneClick {
            // Sends the current selection as it stands; the list is not cleared afterwards.
            viewModel.cancelMultipleWithdrawal(pendingWithdrawlIdsList).observe(this) {
                if (it.success){
                    // Redraws every row; the submitted list itself is not changed here.
                    pendingWithdrawalNewAdapter.notifyDataSetChanged()
                    showReverseWithdrawalSuccessPopup {
                        viewModel.getWalletDetailsByToken(true)
                        close_iv.performClicked()
                    }
                }
                else{
                    // On failure the server's description is shown, and the selection is kept.
                    showToast(it.description)
                }
            }
        }
        rv1_apwn.adapter = pendingWithdrawalNewAdapter

        pendingWithdrawalList?.also {
            pendingWithdrawalNewAdapter.submitList(it)
        }
    }



}
