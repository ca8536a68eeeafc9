/*
 * Wallet, payment, play-wallet, ticket, GST, leaderboard and Jax club calls for the wallet
 * screens, each started through the `execute` extension with the host activity or null. Results
 * leave through read-only LiveData backed by a mutable twin, through caller callbacks, or both.
 * Kotson builds the JSON request bodies. State shared across calls is the LiveData values plus
 * `winningAmt` and `gstResponse`. The three withdrawal-cancelling methods also clear the
 * pending-withdrawals entry in the global `endPointsWithLastTimeCall`, the same path
 * `getPendingWithdrawals` fetches.
 */
package com.quareren.rummy.ui.wallet.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.retrofit.endPointsWithLastTimeCall
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.model.JaxUnregisterResponse
import com.quareren.rummy.ui.jacks_club.model.TokensHistoryModel
import com.quareren.rummy.ui.offers.model.BonusBarDetailsResponse
import com.quareren.rummy.ui.offers.model.CashLeaderboardResponse
import com.quareren.rummy.ui.subscription.model.CashLeaderboardConfigResponse
import com.quareren.rummy.ui.subscription.model.ResponseInfo
import com.quareren.rummy.ui.wallet.model.CheckUserPaymentAccountResponse
import com.quareren.rummy.ui.wallet.model.EventTicketsDetailsResponse
import com.quareren.rummy.ui.wallet.model.NormalTicketsDetailsResponse
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalResponse
import com.quareren.rummy.ui.wallet.model.WalletDetailsInfo
import com.quareren.rummy.ui.wallet.model.WalletDetailsResponse
import com.quareren.rummy.ui_new.data.BaseDataClass
import com.quareren.rummy.ui_new.data.GSTBreakUpInfo
import com.quareren.rummy.ui_new.data.GSTBreakUpResponse
import com.quareren.rummy.ui_new.data.GstInfoResponse
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf
import com.github.salomonbrys.kotson.toJsonArray

class WalletViewModel : BaseViewModel() {

    /**
     * Set for every reply, successful or not, so observers also see failed replies and must check
     * `success` themselves.
     */
    private val _walletDetailsResponse = MutableLiveData<WalletDetailsResponse>()
    val walletDetailsResponse: LiveData<WalletDetailsResponse> = _walletDetailsResponse
    val _pendingWithdrawalResponse = MutableLiveData<PendingWithdrawalResponse>()
    val pendingWithdrawalResponse: LiveData<PendingWithdrawalResponse> = _pendingWithdrawalResponse
    val _playWalletDetailsResponse = MutableLiveData<Double>()
    val playWalletDetailsResponse: LiveData<Double> = _playWalletDetailsResponse
    val _ticketCount = MutableLiveData<Int>()
    val ticketCount: LiveData<Int> = _ticketCount
    val _eventTicketCount = MutableLiveData<Int>()
    val eventTicketCount: LiveData<Int> = _eventTicketCount
    /**
     * Written only by a successful `getWalletDetailsByToken`; reads 0.0 until that first succeeds.
     */
    var winningAmt: Double = 0.0
    @SuppressLint("CheckResult")
    fun getWalletDetailsByToken(
        refresh: Boolean = false,
        showProgress: Boolean = true,
        callback: ((WalletDetailsInfo) -> Unit)? = null
    ) {
        // `refresh` is passed as `force` and `showProgress` as `showLoading`. The wallet LiveData
        // is assigned before the success check, while tickets, event tickets, winnings and the
        // callback follow only on success. A successful reply with 3 tickets posts 3 to
        // `ticketCount`.
        apiServicesWallet.getWalletDetailsByToken().execute(
            activity = activity,
            showLoading = showProgress,
            force = refresh,
            callback = {
                _walletDetailsResponse.value = it
                if (it.success) {
                    _ticketCount.postValue(it.info!!.tickets)
                    _eventTicketCount.postValue(it.info.eventTickets)
                    winningAmt = it.info.winnings
                    callback?.invoke(it.info)
                }
            })
    }


    @SuppressLint("CheckResult")
    fun getPendingWithdrawals(
        refresh: Boolean = false,
        callback: (PendingWithdrawalResponse) -> Unit = {}
    ) {
        // The caller's callback runs before `_pendingWithdrawalResponse` is assigned, so inside it
        // the LiveData still holds the previous reply.
        apiServicesPayment.getPendingWithdrawals().execute(
            activity,
            true,
            force = refresh,
            callback = {
                callback(it)
                _pendingWithdrawalResponse.value = it
            }
        )
    }

    @SuppressLint("CheckResult")
    fun cancelWithdrawal(withdrawalId: String): LiveData<BaseModel> {
        // A fresh LiveData per call, so each caller observes only the result of its own
        // cancellation.
        val liveData = MutableLiveData<BaseModel>()
        apiServicesPayment.cancelWithdrawal(
            jsonObjectOf("withdrawalIds" to listOf(withdrawalId).toJsonArray())
        ).execute(
            activity, true,
            callback = {
                //update cache
                if (it.success) {
                    // Only on success is the pending-withdrawals entry dropped from
                    // `endPointsWithLastTimeCall`, so a failed cancel leaves that record as it
                    // was.
                    endPointsWithLastTimeCall.remove("paymentService/getPendingWithdrawals")
                }
                liveData.value = it
            }
        )
        return liveData
    }

    @SuppressLint("CheckResult")
    fun cancelMultipleWithdrawal(withdrawalIds: List<String>): LiveData<BaseModel> {
        val liveData = MutableLiveData<BaseModel>()
        // Same endpoint and body key as `cancelWithdrawal`, but all ids go in one request, so
        // `["a", "b"]` yields one reply for both.
        apiServicesPayment.cancelWithdrawal(
            jsonObjectOf("withdrawalIds" to withdrawalIds.toJsonArray())
        ).execute(
            activity, true,
            callback = {
                //update cache
                if (it.success) {
                    // As in `cancelWithdrawal`, the entry is cleared only when the batch succeeds.
                    endPointsWithLastTimeCall.remove("paymentService/getPendingWithdrawals")
                }
                liveData.value = it
            }
        )
        return liveData
    }

    fun addChips(callback: (AnyModel) -> Unit) {
        // The callback fires only if the call succeeded and the activity is still running.
        // Otherwise the description is shown as a snack, including a success that arrives after
        // the activity stopped; with a null activity nothing is shown.
        apiServicesPlayWallet.addChips().execute(
            activity,
            callback = {
                if (it.success && activity.isRunning()) {
                    callback.invoke(it)
                } else {
                    activity?.showSnack(it.description)
                }
            }
        )
    }

    fun getPlayWalletDetailsByToken(
        showProgress: Boolean = true,
        callback: ((Double) -> Unit)? = null
    ) {
        // On success the `walletBalance` field of `info` is read as a double, for example 250.5,
        // and goes both to the LiveData and the callback. On failure the callback gets -1.0 and
        // the LiveData keeps its last value.
        apiServicesPlayWallet.getPlayWalletDetailsByToken().execute(
            activity,
            showProgress,
            callback = {
                if (it.success) {
                    _playWalletDetailsResponse.value = it.info["walletBalance"].asDouble
                    callback?.invoke(it.info["walletBalance"].asDouble)
                } else {
                    callback?.invoke(-1.0)
                }
            }
        )
    }

    fun getJaxTokensHistory(configId: String, callback: (TokensHistoryModel) -> Unit) {
        // The service may return no call, and then nothing runs. A null reply ends the callback
        // early, so `callback` is never invoked with null.
        apiServicesWallet.getJaxUserTokenHistory(
            jsonObjectOf("club_id" to configId)
        )?.execute(null,
            callback = {
                callback.invoke(it ?: return@execute)
            })
    }

    fun getIndividualJaxClubFromWallet(
        notificationIdFromServer: String,
        callback: (JaxClubConfig.Info) -> Unit
    ) {
        // Passes on only the `info` of a non-null reply, whatever its success flag.
        apiServicesWallet.getIndividualJaxClubFromWallet(
            jsonObjectOf("configId" to notificationIdFromServer)
        )?.execute(null,
            callback = {
                callback.invoke((it ?: return@execute).info)
            })

    }

    fun getIndividualJaxClubFromPlayWallet(
        notificationIdFromServer: String,
        callback: (JaxClubConfig.Info) -> Unit
    ) {

        // Same shape as the wallet variant, using the same `configId` key.
        apiServicesWallet.getIndividualJaxClubFromPlayWallet(
            jsonObjectOf("configId" to notificationIdFromServer)
        )?.execute(null,
            callback = {
                callback.invoke((it ?: return@execute).info)
            })
    }

    fun unregisterJaxClub(configId: String, callback: (JaxUnregisterResponse) -> Unit) {
        // A null call or reply skips the callback.
        apiServicesWallet.unregisterJaxClub(
            jsonObjectOf("configId" to configId)
        )?.execute(null,
            callback = {
                callback.invoke(it ?: return@execute)
            })
    }

    fun unregisterPlayJaxClub(configId: String, callback: (JaxUnregisterResponse) -> Unit) {
        // Goes to the play-wallet service, whose call is used without a null check, and forwards
        // every reply unchanged.
        apiServicesPlayWallet.unregisterJaxClub(
            jsonObjectOf("configId" to configId)
        ).execute(null,
            callback = {
                callback.invoke(it)
            })
    }

    fun getTickets() {
        // Runs without a loader. A failed reply or one without `info` posts 0, so the ticket count
        // falls back to zero rather than keeping a stale value.
        apiServicesWallet.getTickets().execute(
            activity,
            false,
            callback = {
                if (it.success && it.info != null)
                    _ticketCount.postValue(it.info!!.tickets)
                else
                    _ticketCount.postValue(0)
            })
    }

    /**
     * Active and history lists live in separate LiveData so the two tabs never overwrite each
     * other.
     */
    private val _eventTicketDetails = MutableLiveData<EventTicketsDetailsResponse>()
    val eventTicketDetails: LiveData<EventTicketsDetailsResponse> = _eventTicketDetails
    private val _eventTicketDetailsHistory = MutableLiveData<EventTicketsDetailsResponse>()
    val eventTicketDetailsHistory: LiveData<EventTicketsDetailsResponse> = _eventTicketDetailsHistory

    private val _normalTicketActiveDetails = MutableLiveData<NormalTicketsDetailsResponse>()
    val normalTicketActiveDetails: LiveData<NormalTicketsDetailsResponse> = _normalTicketActiveDetails

    private val _normalTicketHistoryDetails = MutableLiveData<NormalTicketsDetailsResponse>()
    val normalTicketHistoryDetails: LiveData<NormalTicketsDetailsResponse> = _normalTicketHistoryDetails

    fun getEventTicketDetails(callback: (EventTicketsDetailsResponse) -> Unit){
        // Each of these four fetches posts the reply and then hands the same object to the
        // callback.
        apiServicesWallet.getEventTicketsDetails().execute(null, callback = {
            _eventTicketDetails.postValue(it)
            callback.invoke(it)
        })
    }

    fun getEventTicketDetailsHistory(callback: (EventTicketsDetailsResponse) -> Unit){
        apiServicesWallet.getEventTicketsDetailsHistory().execute(null, callback = {
            _eventTicketDetailsHistory.postValue(it)
            callback.invoke(it)
        })
    }

    /**
     * `page` is passed straight to the service. Each page replaces the LiveData value, so
     * observers see only the latest page.
     */
    fun getNormalTicketActiveDetails(page : Int,callback: (NormalTicketsDetailsResponse) -> Unit){
        apiServicesWallet.getTicketsActiveList(page).execute(null, callback = {
            _normalTicketActiveDetails.postValue(it)
            callback.invoke(it)
        })
    }

    fun getNormalTicketHistoryDetails(page : Int,callback: (NormalTicketsDetailsResponse) -> Unit){
        apiServicesWallet.getTicketsHistoryList(page).execute(null, callback = {
            _normalTicketHistoryDetails.postValue(it)
            callback.invoke(it)
        })
    }

    /**
     * Nullable because a successful reply may carry a null `info`, which is stored as is.
     */
    private val _getGSTBreakInfo = MutableLiveData<GSTBreakUpInfo?>()
    val getGSTBreakInfo: LiveData<GSTBreakUpInfo?> = _getGSTBreakInfo

    fun getGSTBreakUp(amount: Double, callback: ((GSTBreakUpResponse) -> Unit)? = null){
        // On success only the LiveData changes and the callback is not called; on failure only the
        // callback receives the reply.
        apiServicesWallet.getGstBreakUp(jsonObjectOf("amount" to amount)).execute(null,
            callback = {
                if (it.success) {
                    _getGSTBreakInfo.value = it.info
                }
                else{
                    callback?.invoke(it)
                }
            }
        )
    }

    private val _cashLeaderboardConfig = MutableLiveData<CashLeaderboardConfigResponse>()
    val cashLeaderboardConfig: LiveData<CashLeaderboardConfigResponse> = _cashLeaderboardConfig
    fun getCashLeaderboardConfiguration(lbTransaction: Boolean, callback: ((ResponseInfo) -> Unit)? = null) {
        // Any non-null reply, failed ones included, becomes the LiveData value, while the callback
        // gets `info` only on success.
        apiServicesWallet.getCashLeaderboardConfiguration(
            jsonObjectOf("lb_transaction" to lbTransaction)
        )?.execute(
            activity,
            callback = {
                _cashLeaderboardConfig.value = it ?: return@execute
                if (it.success) {
                    callback?.invoke(it.info)
                }
            })
    }

    private val _cashLeaderboard = MutableLiveData<CashLeaderboardResponse>()
    val cashLeaderboard: LiveData<CashLeaderboardResponse> = _cashLeaderboard
    fun getCashLeaderboard(
        id: String,
        showProgress: Boolean = true,
        callback: ((CashLeaderboardResponse) -> Unit)? = null
    ) {
        // As with the configuration, the LiveData takes every non-null reply but the callback is
        // reached only on success.
        apiServicesWallet.getCashLeaderboard(jsonObjectOf("leaderboardId" to id))?.execute(
            activity,
            showLoading = showProgress,
            callback = {
                _cashLeaderboard.value = it ?: return@execute
                if (it.success) {
                    callback?.invoke(it)
                }
            },
        )
    }

    /**
     * Holds the `info` of the last `getGstInfo` reply, which may be null and replaces any earlier
     * value.
     */
    var gstResponse: GstInfoResponse? = null

    fun getGstInfo(
        packageId: String?,
        depositType: String?,
        onSuccess: (BaseDataClass<GstInfoResponse>) -> Unit
    ) {
        // Null ids become empty strings before the call, and `force = true` is always passed.
        // `onSuccess` is invoked for every reply this callback receives, whatever its success
        // flag, after `gstResponse` is overwritten.
        apiServicesWallet.getGstInfo(packageId ?: "", depositType ?: "").execute(
            null, force = true,
            callback = {
                gstResponse = it.info
                onSuccess.invoke(it)
            })
    }


    val _bonusBarDetails = MutableLiveData<BonusBarDetailsResponse>()
    val bonusBarDetails: LiveData<BonusBarDetailsResponse> = _bonusBarDetails
    fun bonusBarDetails() {
        // A null call or reply leaves the bonus bar LiveData untouched.
        apiServicesWallet.bonusBarDetails()?.execute(null,
            callback = {
                _bonusBarDetails.value = it ?: return@execute
            }
        )
    }


    /**
     * Checks whether the user's payment account may withdraw [amount] ([source] is the KYC source,
     * [vpa] a UPI id or ""). [success] gets every successful reply; its warning is empty when allowed.
     */
    fun checkUserPaymentAccount(
        source: String,
        vpa: String,
        amount: Double,
        success: (CheckUserPaymentAccountResponse) -> Unit,
        showProgress: Boolean = false
    ) {
        // `amount` goes into the JSON body as a number.
        apiServicesPayment.checkUserPaymentAccount(
            jsonObjectOf("source" to source, "vpa" to vpa, "amount" to amount)
        ).execute(activity, showProgress) {
            // An unsuccessful reply calls nothing, so the caller gets no signal on failure.
            if (it.success) success(it)
        }
    }

    /**
     * Reverses (cancels) the pending withdrawal [withdrawalId] of [amount] so the money returns to
     * the wallet. [failure] gets the server's description and error code.
     */
    fun reverseWithdrawalRequest(
        withdrawalId: String,
        amount: Int,
        success: (BaseModel) -> Unit,
        failure: (String, Int) -> Unit
    ) {
        // Uses the same endpoint as `cancelWithdrawal`, with `amount` added to the body.
        apiServicesPayment.cancelWithdrawal(
            jsonObjectOf("withdrawalIds" to listOf(withdrawalId).toJsonArray(), "amount" to amount)
        ).execute(activity, true) {
            if (it.success) {
                // Clearing the entry before `success` runs means a refetch started from inside
                // `success` already sees it removed.
                endPointsWithLastTimeCall.remove("paymentService/getPendingWithdrawals")
                success(it)
            } else failure(it.description, it.errorCode)
        }
    }
}
