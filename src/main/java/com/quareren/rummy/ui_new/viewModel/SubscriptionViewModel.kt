/*
 * Fetches subscription plans from the wallet API and buys or upgrades a package with wallet
 * balance. Plan lists reach the UI through a LiveData, and the get methods also pass them to a
 * callback. Purchase results go only to the caller's function and are never stored. Each method
 * starts its own request through execute with the view model's activity.
 */
package com.quareren.rummy.ui_new.viewModel

import com.github.salomonbrys.kotson.jsonObject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui_new.data.PackagePaymentResponse
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetailResponse

class SubscriptionViewModel : BaseViewModel() {
    val getSubscriptionPlans = MutableLiveData<SubscriptionPackageDetailResponse>()
    private val _subscriptionPLans = MutableLiveData<SubscriptionPackageDetailResponse>()
    val subscriptionPlans: LiveData<SubscriptionPackageDetailResponse> = _subscriptionPLans
    val getSubscriptionPlansExperimental = MutableLiveData<SubscriptionPackageDetailResponse>()

    /**
     * Posts the response, then calls the callback at once; postValue delivers later on the main
     * thread, so the callback can run before observers see the value.
     */
    fun getSubscriptionPlansExperimental(callback: (SubscriptionPackageDetailResponse) -> Unit = {}) {
        apiServicesWallet.getSubscriptionPlansExperimental(true).execute(
            activity,
            true
        ) {
            getSubscriptionPlansExperimental.postValue(it)
            callback.invoke(it)
        }
    }

    fun subscribePackageUsingWallet(
        packageId: Int,
        resultFunction: (PackagePaymentResponse) -> Unit = {}
    ) {
        // The id goes into the JSON body as a string under package_id.
        apiServicesWallet.subscribePackageUsingWallet(jsonObject("package_id" to packageId.toString())).execute(activity, true){
            resultFunction(it)
        }
    }

    fun upgradePackageUsingWallet(
        packageId: Int,
        resultFunction: (PackagePaymentResponse) -> Unit = {}
    ) {
        apiServicesWallet.upgradePackageUsingWallet(
            jsonObject("package_id" to packageId.toString())
        ).execute(
            activity, true
        ) {
            resultFunction(it)
        }
    }

    fun fetchSubscriptionPlans() {
        apiServicesWallet.subscriptionPlans.execute(activity) {
            // Failed responses are dropped, so subscriptionPlans keeps its previous value.
            if(it.success) {
                _subscriptionPLans.postValue(it)
            }
        }
    }
    fun getSubscriptionPlans(callback: (SubscriptionPackageDetailResponse) -> Unit) {
        apiServicesWallet.subscriptionPlans.execute(activity) {
            // Unlike fetchSubscriptionPlans, this posts every response, whether or not it
            // succeeded.
            getSubscriptionPlans.postValue(it)
            callback(it)
        }
    }
}
