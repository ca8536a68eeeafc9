/*
 * Runs the splash screen's backend calls through executeApiCall, passing this view model, a lambda
 * that calls ApiService, and success and error handlers.
 */
package com.quareren.rummy.splash.viewmodel

import androidx.lifecycle.ViewModel
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.common.utils.extensions.executeApiCall
import com.quareren.rummy.onboarding.data.BranchDataRequest
import com.quareren.rummy.splash.data.CheckUpdateApi

class SplashViewModel(private val apiService: ApiService) : ViewModel() {

    fun checkAppUpdate(
        onSuccess: ((CheckUpdateApi.CheckAppUpdateResponse) -> Unit)? = null,
        onError: ((BaseResponse) -> Unit)? = null
    ) {
        // Both callbacks default to null, so a caller may leave out either one and that outcome is
        // simply dropped by the safe call.
        executeApiCall(this, { apiService.checkAppUpdateAvailable() },
            { onSuccess?.invoke(it) },
            { onError?.invoke(it) })
    }

    // Sends Branch data to the backend; the result is ignored
    fun sendBranchData(branchDataRequest: BranchDataRequest) {
        executeApiCall(this,{
            apiService.sendBranchData(branchDataRequest)
        },{ },{ })
    }
}
