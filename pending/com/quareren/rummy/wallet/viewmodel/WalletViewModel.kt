/*
 * Handles the wallet's server calls: deposits and their payment status, GST and TDS breakups,
 * withdrawals and their reversal, bank beneficiaries, IFSC checks, bonus codes, deposit limits and
 * the UPI lookup. Each public method wraps one ApiService call in a lambda and passes it to
 * executeApiCall, along with this ViewModel and the caller's optional callbacks. Results therefore
 * reach the screen through callbacks, not return values. The beneficiaries list is the only result
 * also kept as state, in LiveData that screens can observe.
 */
package com.quareren.rummy.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.common.utils.extensions.executeApiCall
import com.quareren.rummy.profile.data.DepositLimitsResponse
import com.quareren.rummy.wallet.data.BeneficiariesResponse
import com.quareren.rummy.wallet.data.BonusCodesResponse
import com.quareren.rummy.wallet.data.ChangePrimaryBeneficiary
import com.quareren.rummy.wallet.data.CheckIfscResponse
import com.quareren.rummy.wallet.data.CheckPaymentStatusResponse
import com.quareren.rummy.wallet.data.CreateBeneficiaryApi
import com.quareren.rummy.wallet.data.GSTBreakUp
import com.quareren.rummy.wallet.data.InitiateDepositApi
import com.quareren.rummy.wallet.data.PendingWithdrawals
import com.quareren.rummy.wallet.data.RaiseWithdrawApi
import com.quareren.rummy.wallet.data.ReversePendingWithdrawal
import com.quareren.rummy.wallet.data.TDSBreakUp

/**
 * apiService comes in through the constructor, so whoever creates this ViewModel decides which
 * service instance answers every call.
 */
class WalletViewModel(private val apiService: ApiService) : ViewModel(){

    /**
     * Starts with an empty BeneficiariesResponse rather than null, so observers get a non-null
     * value before the first fetch; only getAllBeneficiaries replaces it.
     */
    private var _getBeneficiaries = MutableLiveData(BeneficiariesResponse())
    val getBeneficiaries: LiveData<BeneficiariesResponse> = _getBeneficiaries

    fun initiateDeposit(initiateDepositRequest: InitiateDepositApi.InitiateDepositRequest,
                        onSuccess: ((InitiateDepositApi.InitiateDepositResponse) -> Unit)? = null,
                        onError: ((BaseResponse) -> Unit)? = null
    ){
        // Both callbacks are wrapped in lambdas with safe calls, so a caller that passes null for
        // either simply hears nothing for that outcome.
        executeApiCall(
            viewModel = this,
            apiCall = {apiService.initiateDeposit(initiateDepositRequest)},
            onSuccess = { onSuccess?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    fun checkPaymentStatus(
        orderId: String,
        onSuccess: ((CheckPaymentStatusResponse) -> Unit)? = null,
        onError: ((BaseResponse) -> Unit)? = null
    ) {
        // orderId goes to the service unchanged, and nothing here repeats the request, so checking
        // again for a later status is up to the caller.
        executeApiCall(
            viewModel = this,
            apiCall = { apiService.checkPaymentStatus(orderId) },
            onSuccess = { response -> onSuccess?.invoke(response) },
            onError = { error -> onError?.invoke(error) }
        )
    }

    fun getGST(amount: Double,
               onSuccess: ((GSTBreakUp) -> Unit)? = null){
        // No onError is passed here, so this method gives the caller no callback when the GST
        // request fails.
        executeApiCall(
            viewModel = this,
            apiCall = {apiService.getGST(amount)},
            onSuccess = { onSuccess?.invoke(it) }
        )
    }

    fun getTDS(amount: Double,
               onSuccess: ((TDSBreakUp) -> Unit)? = null){
        // As with getGST, only success is forwarded; a failed TDS request reaches no caller
        // callback.
        executeApiCall(
            viewModel = this,
            apiCall = {apiService.getTDS(amount)},
            onSuccess = { onSuccess?.invoke(it) }
        )
    }

    fun raiseWithdrawRequest(
        raiseWithdrawRequest: RaiseWithdrawApi.RaiseWithdrawRequest,
        onSuccess: ((BaseResponse) -> Unit)? = null,
        onError: ((BaseResponse) -> Unit)? = null
    ) {
        // Success and failure both arrive as BaseResponse, so callers tell them apart only by
        // which callback fires.
        executeApiCall(
            viewModel = this,
            apiCall = { apiService.raiseWithdrawRequest(raiseWithdrawRequest) },
            onSuccess = { onSuccess?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    fun checkIfscValid(
        ifscCode: String,
        onSuccess: ((CheckIfscResponse) -> Unit)? = null,
        onError: ((BaseResponse) -> Unit)? = null
    ) {
        executeApiCall(
            viewModel = this,
            apiCall = { apiService.checkIsIfscValid(ifscCode) },
            onSuccess = { onSuccess?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    fun createBeneficiaryDetails(
        createBeneficiaryRequest: CreateBeneficiaryApi.CreateBeneficiaryRequest,
        onSuccess: ((CreateBeneficiaryApi.CreateBeneficiaryResponse) -> Unit)? = null,
        onError: ((BaseResponse) -> Unit)? = null
    ) {
        executeApiCall(
            viewModel = this,
            apiCall = { apiService.createBeneficiaryDetails(createBeneficiaryRequest) },
            onSuccess = { onSuccess?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    fun getAllBeneficiaries(
        onSuccess: ((BeneficiariesResponse) -> Unit)? = null
    ) {
        // No onError is passed, so a failed fetch leaves getBeneficiaries holding its previous
        // value and tells the caller nothing.
        executeApiCall(
            viewModel = this,
            apiCall = { apiService.getBeneficiaries() },
            onSuccess = { response ->
                _getBeneficiaries.value = response
                onSuccess?.invoke(response)
            }
        )
    }

    fun changePrimaryBeneficiary(changePrimaryBeneficiary: ChangePrimaryBeneficiary
                                 , onSuccess: ((BaseResponse) -> Unit)? = null
                                 , onError: ((BaseResponse) -> Unit)? = null
    ) {
        // This method does not update getBeneficiaries, so observers keep the old list until
        // getAllBeneficiaries runs again.
        executeApiCall(
            viewModel = this,
            apiCall = { apiService.changePrimaryBeneficiary(changePrimaryBeneficiary) },
            onSuccess = { onSuccess?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    fun reversePendingWithdrawal(reversePendingWithdrawal: ReversePendingWithdrawal
                                 , onSuccess: ((BaseResponse) -> Unit)?=null
                                 , onError: ((BaseResponse) -> Unit)?=null){
        executeApiCall(
            viewModel = this,
            apiCall = {apiService.reversePendingWithdrawal(reversePendingWithdrawal)},
            onSuccess = { onSuccess?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    /**
     * onError has no default here, so every caller must pass an argument for it, even if only
     * null.
     */
    fun getBonusCodes(onSuccess: ((BonusCodesResponse) -> Unit)? = null, onError: ((BaseResponse) -> Unit)?){
        executeApiCall(
            viewModel = this,
            apiCall = {apiService.getBonusCodes()},
            onSuccess = { onSuccess?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    fun getPendingWithdrawals(onSuccess: ((PendingWithdrawals) -> Unit)? = null, onError: ((BaseResponse) -> Unit)?){
        executeApiCall(
            viewModel = this,
            apiCall = {apiService.getPendingWithdrawals()},
            onSuccess = { onSuccess?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    /**
     * No onError is passed, so this method gives the caller no callback when the deposit limits
     * request fails.
     */
    fun getDepositLimits(onSuccess: ((DepositLimitsResponse) -> Unit)? = null){
        executeApiCall(
            viewModel = this,
            apiCall = {apiService.getDepositLimits()},
            onSuccess = { onSuccess?.invoke(it) }
        )
    }

    /**
     * As in getBonusCodes, onError must be given explicitly; the UPI result arrives only as a
     * plain BaseResponse, with no more specific type.
     */
    fun fetchUpiId(onSuccess: ((BaseResponse) -> Unit)? = null, onError: ((BaseResponse) -> Unit)?){
        executeApiCall(
            viewModel = this,
            apiCall = {apiService.fetchUpiId()},
            onSuccess = { onSuccess?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }
}
