/*
 * Gives the UI the two OTP network calls. Each method passes its request to one ApiService call
 * inside executeApiCall, with this view model as the scope. It then forwards either the typed
 * response or a BaseResponse error to optional callbacks. The class holds no state, so nothing
 * links a verifyOtp call to an earlier sendOtp; the caller must supply the same mobile number to
 * both.
 */
package com.quareren.rummy.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.common.utils.extensions.executeApiCall
import com.quareren.rummy.onboarding.data.SendOtpApi
import com.quareren.rummy.onboarding.data.VerifyOtpApi

class AuthenticationViewModel(
    private val apiService: ApiService
) : ViewModel() {

    fun sendOtp(
        sendOtpRequest: SendOtpApi.SendOtpRequest,
        onSuccess: ((SendOtpApi.SendOtpResponse) -> Unit)? = null,
        onError: ((BaseResponse) -> Unit)? = null
    ) {
        // Both callbacks default to null, and the safe calls let a caller fire the request without
        // listening; its result or error is then simply dropped.
        executeApiCall(
            viewModel = this,
            apiCall = { apiService.sendOtp(sendOtpRequest) },
            onSuccess = {
                onSuccess?.invoke(it)
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    fun verifyOtp(
        verifyOtpRequest: VerifyOtpApi.VerifyOtpRequest,
        onSuccess: ((VerifyOtpApi.VerifyOtpResponse) -> Unit)? = null,
        onError: ((BaseResponse) -> Unit)? = null
    ) {
        // Same flow as sendOtp, but success delivers a VerifyOtpResponse, which carries token and
        // user_id.
        executeApiCall(
            viewModel = this,
            apiCall = { apiService.verifyOtp(verifyOtpRequest) },
            onSuccess = {
                onSuccess?.invoke(it)
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

}
