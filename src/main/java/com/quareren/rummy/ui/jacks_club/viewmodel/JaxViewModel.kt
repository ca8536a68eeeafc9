/*
 * Loads club configurations, tourney pass details, leaderboards and win distributions through the
 * API services, and hands results out as LiveData or through callbacks. Club configuration loads
 * in two steps: getJaxClubConfiguration fetches the list, then getUserStatus requests ranks for
 * all of its ids and attaches them to each leaderboard before calculateCongifs publishes the list.
 * After a successful purchase the configuration and the wallet are both reloaded. Unregistering
 * goes through the shared walletViewModel, and gameType chooses the real or play variant.
 */
package com.quareren.rummy.ui.jacks_club.viewmodel

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info
import com.quareren.rummy.ui.jacks_club.model.JaxUnregisterResponse
import com.quareren.rummy.ui.jacks_club.model.SubscribeTourneyPassResponse
import com.quareren.rummy.ui.jacks_club.model.TourneyPassResponse
import com.quareren.rummy.ui.tournys.models.JaxLeaderboard
import com.quareren.rummy.ui.tournys.models.JaxRoundInfo
import com.quareren.rummy.ui.tournys.models.JaxWinDistribution
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJsonArray

class JaxViewModel : BaseViewModel(){


    /**
     * Shared wallet view model, used to reload wallet details after purchases and to carry out
     * unregistering.
     */
    internal val walletViewModel: WalletViewModel by store<WalletViewModel>()

    val _jaxRoundLL = MutableLiveData<JaxRoundInfo>()
    val jaxRoundLL: LiveData<JaxRoundInfo> get() = _jaxRoundLL


    val _tourneyPass = MutableLiveData<TourneyPassResponse?>()
    val tourneyPass: LiveData<TourneyPassResponse?> get() = _tourneyPass

    /**
     * Configurations with user ranks merged in; set to null when the configuration request fails.
     */
    val _jaxClubConfig = MutableLiveData<List<Info>?>()
    val jaxClubConfig: LiveData<List<Info>?> get() = _jaxClubConfig

    val _upcomigJaxClubConfig = MutableLiveData<List<Info>?>()
    val upcomigJaxClubConfig: LiveData<List<Info>?> get() = _upcomigJaxClubConfig


    /**
     * Sends every configuration id in a single request, then fills in rank fields on the objects
     * in the given list in place.
     */
    private fun getUserStatus(configurations: List<Info>, callback: (() -> Unit)? = null) {
        apiServicesGame.getUserRankInJaxLB(
            jsonObject(
                "clubConfigIds" to configurations.map { it.id }.toJsonArray()
            )
        ).execute(activity, callback = {
            if (it.success) {
                // Each config is matched to its rank info by clubConfigId, and each of its
                // leaderboards to a userRanks entry by purchaseId. For example, a leaderboard with
                // purchaseId "p1" and entries for "p1" and "p2" receives the "p1" entry.
                // Leaderboards that already have a userRank are left unchanged.
                configurations.forEach { config ->
                    it.info.find { it.clubConfigId == config.id }?.let { rankInfo ->
                        config.data.forEach { leaderboard ->
                            if (leaderboard.userRank == null) {
                                leaderboard.userRank = rankInfo.userRanks.find {
                                    it.purchaseId == leaderboard.purchaseId
                                }?.also {
                                    // Copies the config-level firstRankSkillPoints onto the chosen
                                    // rank entry so that one object holds both values.
                                    it.firstRankSkillPoints = rankInfo.firstRankSkillPoints
                                }
                            }
                        }
                    }
                }
                calculateCongifs(configurations, callback)
            } else {
                // A failed rank lookup still publishes the configurations, only without ranks.
                calculateCongifs(configurations, callback)
            }
        })

    }

    /**
     * The list is published at once, but the callback runs only 30000 ms later, posted through a
     * Handler on the calling thread's looper.
     */
    private fun calculateCongifs(
        configurations: List<Info>,
        callback: (() -> Unit)?
    ) {
        _jaxClubConfig.value = configurations
        Handler().postDelayed({
            callback?.invoke()
        }, 30000)
    }

    fun getJaxClubConfiguration(callback: (() -> Unit)? = null) {
        apiServicesWallet.getJaxClubConfiguration()
            .execute(activity, callback = {
                if (it.success) {
                    getUserStatus(it.info, callback)
                } else {
                    // Unlike the success path, this failure path calls the callback immediately,
                    // with no delay.
                    _jaxClubConfig.value = null
                    callback?.invoke()
                }
            })
    }

    /**
     * Searches only the last published list, so it returns null before a load, after a failed
     * load, or when no id matches.
     */
    fun getJaxStatus(configId: String): Info? {
        return jaxClubConfig.value?.find { it.id == configId }
    }

    /**
     * The response is stored and passed on whether or not it reports success.
     */
    fun getTourneyPassInfo(callback: ((TourneyPassResponse) -> Unit)? = null) {
        apiServicesWallet.tourneyPassInfo
            .execute(activity, callback = {
                _tourneyPass.value = it
                callback?.invoke(it)
            })
    }

    fun getUpcomingJaxClubConfiguration() {
        apiServicesWallet.upcomingJaxClubConfiguration()
            .execute(activity, callback = {
                if (it.success) {
                    _upcomigJaxClubConfig.value = it.info
                } else {
                    _upcomigJaxClubConfig.value = null
                }
            })
    }

    /**
     * The response goes to the callback unchanged, success or failure.
     */
    fun getJaxWinDistribution(
        configId: String,
        winning_configuration: String,
        callback: (JaxWinDistribution) -> Unit
    ) {
        apiServicesGame.getJaxWinDistribution(
            jsonObject(
                "clubConfigId" to configId,
                "winning_configuration" to winning_configuration
            )
        )
            .execute(activity, callback = {
                callback.invoke(it)
            })
    }

    fun getJaxLeaderboard(
        configId: String,
        winning_configuration: String,
        callback: (JaxLeaderboard) -> Unit
    ) {
        apiServicesGame.getJaxLeaderboard(
            jsonObject(
                "clubConfigId" to configId,
                "winning_configuration" to winning_configuration
            )
        )
            .execute(activity, callback = {
                callback.invoke(it)
            })
    }

    /**
     * Cash purchase. On success the callback runs first, then the configuration and wallet reload.
     * On failure a popup shows the description and the callback is never invoked.
     */
    fun purchaseJaxClub(configId: String, amount: Double, callback: ((BaseModel) -> Unit)? = null) {
        apiServicesWallet.purchaseJaxClub(
            jsonObject(
                "configId" to configId,
                "amount" to amount,
            )
        )
            .execute(activity, true, callback = {
                if (it.success) {
                    callback?.invoke(it)
                    getJaxClubConfiguration()
                    walletViewModel.getWalletDetailsByToken(true)
                }else{
                    // The popup's dismiss action is empty, so closing it does nothing more.
                    activity?.showSubscriptionUpgradePopup(R.drawable.ic_trophy_noti,"",it.description,"Okay"){

                    }
                }
            })
    }

    /**
     * Token purchase through the play wallet service. The amount is truncated, so 49.9 is sent as
     * 49.
     */
    fun purchaseJaxClubWithTokens(
        configId: String,
        amount: Double,
        callback: ((BaseModel) -> Unit)? = null
    ) {
        apiServicesPlayWallet.purchaseJaxClub(
            jsonObject(
                "configId" to configId,
                "amount" to amount.toInt(),
            )
        )
            .execute(activity, callback = {
                if (it.success) {
                    callback?.invoke(it)
                    activity?.showToast("Joined Jax Tourney")
                    getJaxClubConfiguration()
                    walletViewModel.getWalletDetailsByToken(true)
                } else {
                    // On failure only a toast appears, and the callback is not invoked.
                    activity?.showToast(it.description)
                }
            })
    }


    fun subscribeTourneyPass(packageId: Int, callback: (SubscribeTourneyPassResponse) -> Unit) {
        apiServicesWallet.subscribeTourneyPass(
            jsonObject(
                "package_id" to packageId,
            )
        )
            .execute(activity, callback = {
                callback.invoke(it)
            })
    }

    fun notifyJaxSubscription(callback: (BaseModel) -> Unit) {
        apiInterfaceBroadcast.notifyJaxSubscription()
            .execute(activity, callback = {
                callback.invoke(it)
            })
    }


    /**
     * Only the exact string "REAL" selects the real-money unregister. Every other value, including
     * "real", goes to the play variant.
     */
    fun unregisterJaxClub(gameType: String, configId: String, callback: (JaxUnregisterResponse) -> Unit){
        if (gameType=="REAL"){
            walletViewModel.unregisterJaxClub(configId){
                callback.invoke(it)
            }
        }else{
            walletViewModel.unregisterPlayJaxClub(configId){
                callback.invoke(it)
            }
        }
    }

}
