/*
 * Works out how a user can pay to join a pool plan, then sends the join request. getJoinBalance
 * finds the plan in the cached cashGames list and chains the check methods. It tries tokens when a
 * token id is given and the plan allows them. Otherwise it tries tickets when the user's category
 * and the free spots allow, and falls back to cash. It hands the first usable balance to the
 * caller with a type label. joinTable then posts the join, and its result either puts the plan on
 * the lobby's waiting list or refreshes and cleans up the lobby state.
 */
package com.quareren.rummy.ui.lobby.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.JsonElement
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.socket.commonSocket
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames
import com.github.salomonbrys.kotson.jsonObject

class PoolsViewModel : SocketIOViewModel(commonSocket) {

    /**
     * Read once when the view model is created, so a later change to the stored USER_ID is not
     * reflected in this field.
     */
    val userId = retrieveString("USER_ID")

    /**
     * Checks the cash balance for a plan, always sending amount 0. The returned LiveData stays
     * empty until the request completes.
     */
    fun checkUserAvailableBalance(
        planId: String,
        callback: ((AvailableBalanceResponsePools) -> Unit)? = null
    ): LiveData<AvailableBalanceResponsePools> {

        val response = MutableLiveData<AvailableBalanceResponsePools>()

        apiServicesGamePools.checkUserAvailableBalance(
            jsonObject(
                "planId" to planId,
                "userId" to retrieveString("USER_ID"),
                "amount" to 0
            )
        )
            .execute(activity) {
                // The callback runs before the LiveData is set, so callback code sees the result
                // before any observer does.
                callback?.invoke(it)
                response.value = it
            }

        return response
    }

    /**
     * Checks tickets for a plan, skipping the request when the cached plan has entryTickets
     * exactly 0. A plan missing from cashGames gives null rather than 0, so an uncached plan still
     * triggers the request.
     */
    fun checkUserAvailableTickets(
        planId: String,
        callback: ((AvailableBalanceResponsePools) -> Unit)? = null
    ): LiveData<AvailableBalanceResponsePools> {

        val response = MutableLiveData<AvailableBalanceResponsePools>()

        val cachedPlan = cashGames.find {
            it._id == planId
        }

        if (cachedPlan?.entryTickets == 0) {
            if (callback != null) {
                // Plans without an entry ticket get an unsuccessful blank response
                val blank: JsonElement = jsonObject(
                    "success" to false,
                    "description" to ""
                )
                // blank is built as an object, so the conditional passes it through unchanged, and
                // the catch repeats the same parse.
                val blankModel = try {
                    getGson().fromJson<AvailableBalanceResponsePools>(
                        if (!blank.isJsonObject && !blank.isJsonArray) (blank).string.toJsonTree() else blank
                    )
                } catch (e: Exception) {
                    getGson().fromJson<AvailableBalanceResponsePools>(blank)
                }
                callback.invoke(blankModel)
            }
            // The short-circuit never sets this LiveData, so only the callback learns the result.
            // With no callback, nothing is reported.
            return response
        }

        apiServicesGamePools.checkUserAvailableTickets(
            jsonObject(
                "planId" to planId,
                "userId" to retrieveString("USER_ID"),
                "amount" to 0
            )
        )
            .execute(activity) {
                callback?.invoke(it)
                response.value = it
            }

        return response
    }


    /**
     * Same flow as the ticket check, keyed on entryTokens. tokenId is sent to the server as
     * clubConfigId along with purchaseId.
     */
    fun checkUserAvailableTokens(
        planId: String,
        tokenId: String,
        purchaseId: String,
        callback: ((AvailableBalanceResponsePools) -> Unit)? = null
    ): LiveData<AvailableBalanceResponsePools> {

        val response = MutableLiveData<AvailableBalanceResponsePools>()

        val cachedPlan = cashGames.find {
            it._id == planId
        }

        if (cachedPlan?.entryTokens == 0) {
            if (callback != null) {
                // Plans without entry tokens get an unsuccessful blank response
                val blank: JsonElement = jsonObject(
                    "success" to false,
                    "description" to ""
                )
                val blankModel = try {
                    getGson().fromJson<AvailableBalanceResponsePools>(
                        if (!blank.isJsonObject && !blank.isJsonArray) (blank).string.toJsonTree() else blank
                    )
                } catch (e: Exception) {
                    getGson().fromJson<AvailableBalanceResponsePools>(blank)
                }
                callback.invoke(blankModel)
            }
            return response
        }

        apiServicesGamePools.checkUserAvailableTokens(
            jsonObject(
                "planId" to planId,
                "clubConfigId" to tokenId,
                "purchaseId" to purchaseId,
                "userId" to retrieveString("USER_ID"),
                "amount" to 0
            )
        )
            .execute(activity) {
                callback?.invoke(it)
                response.value = it
            }

        return response
    }

    /**
     * Reports at most one result per call. A balance counts as usable when success is true and
     * remainingBalance is at least 0, so 0 passes and -5 fails. A failed chosen path yields (null,
     * ""). A token failure does not fall back to tickets or cash.
     */
    fun getJoinBalance(
        planId: String,
        tokenId: String,
        purchaseId: String,
        callback: ((balance: AvailableBalanceResponsePools?, type: String) -> Unit)
    ) {

        val cachedPlan = cashGames.find {
            it._id == planId
        }

        // An uncached plan yields false, so tokens are never tried for it even when tokenId is
        // non-empty.
        val canApplyTokens = cachedPlan?.canApplyTokens ?: false

        if (tokenId.isNotEmpty() && canApplyTokens) {

            checkUserAvailableTokens(planId, tokenId, purchaseId) { tokensBalance ->

                if (tokensBalance.success && tokensBalance.info.remainingBalance >= 0) {
                    callback.invoke(tokensBalance, "Tokens")
                } else callback.invoke(null, "")
            }

        } else {

            // Tickets are only tried when the plan is open to the user's category and has free ticket spots
            if (cachedPlan != null &&
                (
                    (cachedPlan.categories ?: emptyList())
                        .contains(
                            (currentActivity as BaseActivity)
                                .profileViewModel
                                .userProfileInfo
                                .value!!
                                .user_category
                        ) ||
                        (cachedPlan.categories ?: emptyList())
                            .contains(
                                (currentActivity as BaseActivity)
                                    .profileViewModel
                                    .userProfileInfo
                                    .value!!
                                    .category
                            )
                    ) &&
                (cachedPlan.entryTickets ?: 0) > 0 &&
                (cachedPlan.ticketsSpotsFilled ?: 0) < (cachedPlan.ticketsAllowed ?: 0)
            ) {

                // The check above requires currentActivity to be a BaseActivity with a loaded
                // profile, because the !! throws otherwise. Null counts are read as 0. For
                // example, with ticketsAllowed 10 and ticketsSpotsFilled 10, 10 < 10 fails and
                // cash is used instead. A null ticketsAllowed never allows tickets.
                checkUserAvailableTickets(planId) { ticketsBalance ->

                    if (ticketsBalance.success && ticketsBalance.info.remainingBalance >= 0) {
                        callback.invoke(ticketsBalance, "Tickets")
                    } else {

                        // A ticket check that is unsuccessful or negative falls back to cash, so
                        // the caller only sees "Cash" or nothing.
                        checkUserAvailableBalance(planId) { cashBalance ->

                            if (cashBalance.success && cashBalance.info.remainingBalance >= 0) {
                                callback.invoke(cashBalance, "Cash")
                            } else callback.invoke(null, "")
                        }
                    }
                }

            } else {

                // This path is taken for uncached plans, for users whose category doesn't match,
                // and for plans with no free ticket spots.
                checkUserAvailableBalance(planId) { cashBalance ->

                    if (cashBalance.success && cashBalance.info.remainingBalance >= 0) {
                        callback.invoke(cashBalance, "Cash")
                    } else callback.invoke(null, "")
                }
            }
        }
    }

    /**
     * amountType is expected to match the labels from getJoinBalance ("Cash", "Tickets",
     * "Tokens"). setUpId is used only to drop the lobby game when no response arrives.
     */
    fun joinTable(
        planId: String,
        amount: Double,
        userCategory: String = retrieveString("USER_CATEGORY"),
        amountType: String = "Cash",
        clubConfigId: String? = null,
        purchaseId: String? = null,
        setUpId: String = "",
        callback: ((AnyModel) -> Unit)? = null
    ): LiveData<AnyModel> {

        val response = MutableLiveData<AnyModel>()

        apiServicesGamePools.joinTable(
                jsonObject(
                    "planId" to planId,
                    "userId" to retrieveString("USER_ID"),
                    "amount" to amount,
                    "userCategory" to userCategory,
                    "amountType" to amountType,
                    "clubConfigId" to clubConfigId,
                    "purchaseId" to purchaseId
                )
            ).executeNoError(activity, false, false) {
            // A null result is treated as a network failure. The user sees a toast, the pending
            // game is removed, and neither the callback nor the LiveData is triggered.
            if (it == null) {
                runOnMain {
                    currentActivity?.showToast(getString(R.string.internet_error))
                    currentActivity?.lobbyViewModel?.removeGame(setUpId)
                }

            } else {
                // After a successful token join, the club configuration is fetched again.
                if (amountType == "Tokens" && it.success) {
                    activity?.jaxViewModel?.getJaxClubConfiguration()
                }

                callback?.invoke(it)
                response.value = it

                // On success the plan is added to the lobby waiting list on the main thread. Any
                // unsuccessful response reloads the dynamic plans instead.
                if (it.success) {
                    runOnMain {
                        currentActivity?.lobbyViewModel?.addToWaiting(planId)
                    }

                } else {
                    activity?.cashGamesViewModel?.getDynamicPlansNew()
                }
            }
        }

        return response
    }

    /**
     * Passes only the info list to the callback and returns no LiveData, so the leaderboard is
     * available only through the callback.
     */
    fun planLeaderBoard(
        planId: String,
        callback: ((List<LeaderboardInfo>) -> Unit)? = null
    ) {
        apiServicesGamePools.planLeaderBoard(jsonObject("planId" to planId))
            .execute(activity) {
                callback?.invoke(it.info)
            }
    }

}
