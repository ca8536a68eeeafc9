/*
 * ViewModel for a subscription, level-up and leaderboard feature that sends wallet, bonus and game
 * API calls and publishes each result through a private MutableLiveData exposed as read-only
 * LiveData. Each method builds request params with kotson's jsonObject where needed, runs the call
 * through the execute extension, and in the result lambda writes a LiveData value and may invoke
 * the caller's callback. Callback timing differs per method: some fire only on failure, some only
 * on success, and some on both.
 */
package com.quareren.rummy.ui.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.BaseViewModel
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui.jacks_club.model.UserPassInfo
import com.quareren.rummy.ui.subscription.model.DailyTopTwenty
import com.quareren.rummy.ui.subscription.model.ExistingSubscriberData
import com.quareren.rummy.ui.subscription.model.JaxLeaderBoardResponse
import com.quareren.rummy.ui.subscription.model.JaxStarsInfo
import com.quareren.rummy.ui.subscription.model.JaxSubscriptionDetailsResponse
import com.quareren.rummy.ui.subscription.model.LeaderboardInfo
import com.quareren.rummy.ui.subscription.model.LevelInfo
import com.quareren.rummy.ui.subscription.model.LevelUpDetailsResponse
import com.quareren.rummy.ui.subscription.model.PassHistory
import com.quareren.rummy.ui.subscription.model.RewardHistoryInfo
import com.quareren.rummy.ui.subscription.model.RewardHistoryResponse
import com.quareren.rummy.ui.subscription.model.SubscriptionHistory
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail
import java.util.ArrayList

/**
 * Each LiveData pair keeps the mutable backing field private, so only this ViewModel's result
 * lambdas can change what observers see.
 */
class JaxSubscriptionViewModel : BaseViewModel() {
    private val _jaxSubscriptionDetails = MutableLiveData<JaxSubscriptionDetailsResponse>()
    val jaxSubscriptionDetails: LiveData<JaxSubscriptionDetailsResponse> =
        _jaxSubscriptionDetails

    private val _leaderboard = MutableLiveData<List<LeaderboardInfo>>()
    val leaderboard: LiveData<List<LeaderboardInfo>> = _leaderboard

    private val _rankHistory = MutableLiveData<JaxStarsInfo>()
    val rankHistory: LiveData<JaxStarsInfo> = _rankHistory

    /**
     * Written by both claimLevelUpDetails and redeemMonthlyPrize, so an isClaimed observer
     * receives results from either claim without knowing which one produced the value.
     */
    private val _isClaimed = MutableLiveData<BaseModel>()
    val isClaimed: LiveData<BaseModel> = _isClaimed

    private val _isRewardClaim = MutableLiveData<BaseModel>()
    val isRewardClaim: LiveData<BaseModel> = _isRewardClaim

    private val _levelInfo = MutableLiveData<LevelInfo>()
    val levelInfo: LiveData<LevelInfo> = _levelInfo

    private val _subscriptionHistory = MutableLiveData<List<ExistingSubscriberData>>()
    val subscriptionHistory: LiveData<List<ExistingSubscriberData>> = _subscriptionHistory

    private val _passHistory = MutableLiveData<List<UserPassInfo>>()
    val passHistory: LiveData<List<UserPassInfo>> = _passHistory

    private val _rewardHistory = MutableLiveData<RewardHistoryInfo>()
    val rewardHistory: LiveData<RewardHistoryInfo> = _rewardHistory

    private val _allPackages = MutableLiveData<ArrayList<SubscriptionPackageDetail>>()

    private val _topTwenty = MutableLiveData<DailyTopTwenty>()
    val topTwenty: LiveData<DailyTopTwenty> = _topTwenty

    fun claimLevelUpDetails(
        id: Int,
        callback: ((BaseModel) -> Unit)? = null
    ){
        // Sent as a JSON body such as {"id": 3} when id is 3.
        val params = jsonObject(
            "id" to id
        )
        apiServicesWallet.claimLevelUpDetails(params).execute(activity) {
            _isClaimed.value = it
            callback?.invoke(it)
        }
    }

    fun claimReward(
        configId: Int,
        callback: (() -> Unit)? = null
    ){
        val params = jsonObject(
            "config_id" to configId,
        )
        // The result is stored whatever its success flag is; the callback gets no argument, so
        // callers read isRewardClaim to learn the outcome.
        apiServicesWallet.claimReward(params).execute(activity) {
            _isRewardClaim.value = it
            callback?.invoke()
        }
    }

    fun getJaxSubscriptionPackages(callback: (() -> Unit)? = null) {
        // When the response succeeds, observers of jaxSubscriptionDetails get it and the callback
        // is not called; on failure the value is cleared to null and the callback is invoked.
        apiServicesWallet.getSubscriptionDetails().execute(null, false, null, true) {
            if (it.success){
                _jaxSubscriptionDetails.value = it

            }else{
                _jaxSubscriptionDetails.value = null
                callback?.invoke()
            }
        }
    }

    /**
     * This is the inverse of getJaxSubscriptionPackages: the callback receives the response only
     * on success, and a failure just nulls the LiveData.
     */
    fun getJaxSubscriptionPackagesSuccessCallback(callback: ((JaxSubscriptionDetailsResponse) -> Unit)? = null) {
        apiServicesWallet.getSubscriptionDetails().execute(null, false, null, true) {
            if (it.success){
                _jaxSubscriptionDetails.value = it
                callback?.invoke(it)
            }else{
                _jaxSubscriptionDetails.value = null
            }
        }
    }

    fun getLeaderboardDetails(callback: ((JaxLeaderBoardResponse) -> Unit)? = null){
        // A successful response puts its info into rankHistory, not leaderboard. On failure
        // rankHistory becomes null and the callback receives the whole response.
        apiServicesWallet.leaderboardDetails.execute(activity) {
            if (it.success){
                _rankHistory.value = it.info
            }else{
                _rankHistory.value = null
                callback?.invoke(it)
            }
        }
    }

    fun getLevelUpDetails(callback: (() -> Unit)? = null){
        // On success levelInfo holds the response's info; on failure it becomes null and the
        // argument-less callback is invoked.
        apiServicesWallet.getLevelUpDetails().execute(activity) { it: LevelUpDetailsResponse ->
            if (it.success){
                _levelInfo.value = it.info
            }else{
                _levelInfo.value = null
                callback?.invoke()
            }
        }
    }

    fun getTopTwentyUsers(){

        // Goes to the bonus service and does not check success, so topTwenty always receives the
        // full response.
        apiServicesBonus.getTopTwentyUsers().execute(activity) {
            _topTwenty.value = it
        }
    }

    fun redeemMonthlyPrize(
        leaderboardId: String,
        callback: ((BaseModel) -> Unit)? = null
    ){
        // Uses the camelCase key "leaderboardId", unlike the snake_case "config_id" in
        // claimReward.
        val param = jsonObject(
            "leaderboardId" to leaderboardId
        )
        apiServicesGame.redeemMonthlyPrize(param).execute(activity) {
            _isClaimed.value = it
            callback?.invoke(it)
        }
    }

    /**
     * The callback runs on both branches with the full response, so callers can read its success
     * flag after passHistory has been set or cleared.
     */
    fun getPassHistory(callback: ((PassHistory) -> Unit)? = null) {
        apiServicesWallet.passHistory.execute(activity) {
            if (it.success){
                _passHistory.value = it.info
                callback?.invoke(it)
            }else{
                _passHistory.value = null
                callback?.invoke(it)
            }
        }
    }

    fun getRewardHistory(callback: ((RewardHistoryResponse) -> Unit)? = null) {
        // Like getLeaderboardDetails, the callback fires only when the response fails, after
        // rewardHistory is set to null.
        apiServicesWallet.rewardHistory.execute(activity) {
            if (it.success){
                _rewardHistory.value = it.info
            }else{
                _rewardHistory.value = null
                callback?.invoke(it)
            }
        }

    }

    fun getSubscriptionHistory(callback: ((SubscriptionHistory) -> Unit)? = null) {
        // It follows the pattern of getPassHistory: subscriptionHistory is set or nulled first,
        // then the callback always receives the response.
        apiServicesWallet.getSubscriptionHistory().execute(activity) {
            if (it.success){
                _subscriptionHistory.value = it.info
                callback?.invoke(it)
            }else{
                _subscriptionHistory.value = null
                callback?.invoke(it)
            }
        }
    }
}
