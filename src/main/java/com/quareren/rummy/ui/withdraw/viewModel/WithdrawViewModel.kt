package com.quareren.rummy.ui.withdraw.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.retrofit.endPointsWithLastTimeCall
import com.quareren.rummy.ui.wallet.model.CheckTdsInfo
import com.quareren.rummy.ui.wallet.model.CheckTdsResponse

/** Withdrawals from the wallet's withdraw sheet (NewUpiUiFragment) and WithdrawActivity: the TDS quote, then the request. */
class WithdrawViewModel : BaseViewModel() {

    /** Result of a withdrawal request placed by WithdrawActivity. */
    val withdrawMoney = MutableLiveData<BaseModel>()

    /**
     * Asks for the TDS on [amount] (walletService/checkTds). [success] gets the breakdown,
     * [failure] the server's description and error code.
     */
    fun initiateTds(
        userId: String,
        bankAcId: String,
        amount: String,
        balanceType: String,
        success: (CheckTdsInfo) -> Unit,
        failure: (String, Int) -> Unit
    ) {
        apiServicesWallet.checkTds(
            jsonObject("userId" to userId, "detailId" to bankAcId, "amount" to amount, "balanceType" to balanceType)
        )?.execute(activity, true) {
            if (it != null && it.success) success(it.info)
            else failure(it?.description ?: "", it?.errorCode ?: 0)
        }
    }

    /** Places the withdrawal (paymentService/requestWithdrawal) of [amount] to account [detailId]. */
    fun placeWithdrawalRequest(
        amount: String,
        mode: String,
        detailId: String,
        success: (BaseModel) -> Unit,
        failure: (BaseModel) -> Unit
    ) {
        apiServicesPayment.withdrawalmoney(
            jsonObject("amount" to amount, "mode" to mode, "detailId" to detailId)
        ).execute(activity, true) {
            if (it.success) {
                // A new request changes the pending list, so the next read goes to the server.
                endPointsWithLastTimeCall.remove("paymentService/getPendingWithdrawals")
                success(it)
            } else failure(it)
        }
    }

    /** The TDS on withdrawing [amount] (walletService/checkTds), for the withdraw screens' TDS breakdown. */
    fun checkTds(amount: String): LiveData<CheckTdsResponse> {
        val result = MutableLiveData<CheckTdsResponse>()
        apiServicesWallet.checkTds(jsonObject("amount" to amount))?.execute(activity, true) {
            if (it != null) result.value = it
        }
        return result
    }

    /**
     * Places the withdrawal of [amount] to account [detailId]; the answer goes to [withdrawMoney]
     * and to [callback].
     */
    fun withdrawalmoney(detailId: String, amount: Double, callback: (BaseModel) -> Unit = {}) {
        placeWithdrawalRequest(amount.toString(), "1", detailId, {
            withdrawMoney.value = it
            callback(it)
        }, {
            withdrawMoney.value = it
            callback(it)
        })
    }
}
