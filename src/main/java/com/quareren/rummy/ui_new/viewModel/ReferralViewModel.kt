/*
 * Fetches referral data for the UI: history, the current and previous leaderboards, the referral
 * link, prizes and the user's own referrals. Each method launches a coroutine in a new
 * IO-dispatcher scope, calls the matching apiServicesPlatform endpoint through execute(activity,
 * true), and passes the resulting BaseDataClass to the caller's callback. Only the link result is
 * also kept, in referralLinkResponse. The methods do not wait on one another, and none of them
 * depends on another having run first.
 */
package com.quareren.rummy.ui_new.viewModel

import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui_new.data.BaseDataClass
import com.quareren.rummy.ui_new.data.MyReferralsResponse
import com.quareren.rummy.ui_new.data.ReferralHistoryResponse
import com.quareren.rummy.ui_new.data.ReferralLeaderboardResponse
import com.quareren.rummy.ui_new.data.ReferralLinkResponse
import com.quareren.rummy.ui_new.data.ReferralPrizesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReferralViewModel : BaseViewModel() {

    /**
     * Within this class, only getReferralLink writes this, so observers see the most recent link
     * result.
     */
    val referralLinkResponse = MutableLiveData<BaseDataClass<ReferralLinkResponse>>()

    fun getReferralHistory(callback: (BaseDataClass<ReferralHistoryResponse>) -> Unit) {

        // Returns at once, so the result arrives later through callback rather than as a return
        // value.
        CoroutineScope(Dispatchers.IO).launch {
            apiServicesPlatform.getReferralHistory().execute(activity, true) {
                callback.invoke(it)
            }
        }
    }

    fun getReferralLeaderboard(callback: (BaseDataClass<ReferralLeaderboardResponse>) -> Unit) {

        CoroutineScope(Dispatchers.IO).launch {
            apiServicesPlatform.getReferralLeaderboard().execute(activity, true) {
                callback.invoke(it)
            }
        }
    }

    fun getReferralLink(callback: (BaseDataClass<ReferralLinkResponse>) -> Unit) {


        CoroutineScope(Dispatchers.IO).launch {
            apiServicesPlatform.getReferralLink().execute(activity, true) {
                // postValue works from any thread and delivers to observers on the main thread
                // later. Observers may therefore see this value after callback has already run.
                referralLinkResponse.postValue(it)
                callback.invoke(it)
            }
        }
    }


    /**
     * Works like getReferralLeaderboard and returns the same response type, but calls the
     * previous-leaderboard endpoint.
     */
    fun getReferralPreviousLeaderboard(callback: (BaseDataClass<ReferralLeaderboardResponse>) -> Unit) {

        CoroutineScope(Dispatchers.IO).launch {
            apiServicesPlatform.getReferralPreviousLeaderboard().execute(activity, true) {
                callback.invoke(it)
            }
        }
    }


    fun getReferralPrizes(callback: (BaseDataClass<ReferralPrizesResponse>) -> Unit) {


        CoroutineScope(Dispatchers.IO).launch {
            apiServicesPlatform.getReferralPrizes().execute(activity, true) {
                callback.invoke(it)
            }
        }
    }


    fun getUserReferrals(callback: (BaseDataClass<MyReferralsResponse>) -> Unit) {


        CoroutineScope(Dispatchers.IO).launch {
            apiServicesPlatform.getUserReferrals().execute(activity, true) {
                callback.invoke(it)
            }
        }
    }
}
