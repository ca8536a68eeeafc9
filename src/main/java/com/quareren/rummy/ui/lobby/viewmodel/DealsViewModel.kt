/*
 * A view model that asks the deals API whether the user can pay for a plan, joins a table and
 * fetches a plan's leaderboard. Each request is built as a JSON body and sent through execute or
 * executeNoError with the current activity. getJoinBalance links the checks: it tries tokens
 * first, then tickets with cash as a fallback, then cash alone. It reports the result with the
 * labels "Tokens", "Tickets" or "Cash", which match the amountType strings joinTable takes.
 */
package com.quareren.rummy.ui.lobby.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.socket.commonSocket
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

class DealsViewModel : SocketIOViewModel(commonSocket) {
    /**
     * This is read once, when the view model is built. The request methods read USER_ID again on
     * each call, so they pick up a value stored later, while this field does not.
     */
    val userId = retrieveString("USER_ID")

    /**
     * Each call makes a new LiveData. The result goes to the callback first and then into the
     * LiveData. The amount sent is always 0, so the request carries no join amount.
     */
    fun checkUserAvailableBalance(planId: String, callback: ((AvailableBalanceResponseDeals) -> Unit)? = null): LiveData<AvailableBalanceResponseDeals> {
        val response: MutableLiveData<AvailableBalanceResponseDeals> = MutableLiveData()
        apiServicesGameDeals.checkUserAvailableBalance(
                jsonObject(
                    "planId" to planId,
                    "userId" to retrieveString("USER_ID"),
                    "amount" to 0, )
            ).execute(activity) {
            callback?.invoke(it)
            response.value = it
        }
        return response
    }

    fun checkUserAvailableTickets(planId: String, callback: ((AvailableBalanceResponseDeals) -> Unit)? = null): LiveData<AvailableBalanceResponseDeals> {
        val response: MutableLiveData<AvailableBalanceResponseDeals> = MutableLiveData()
        apiServicesGameDeals.checkUserAvailableTickets(
                jsonObject(
                    "planId" to planId,
                    "userId" to retrieveString("USER_ID"),
                    "amount" to 0, )
            ).execute(activity) {
            callback?.invoke(it)
            response.value = it
        }
        return response
    }

    fun checkUserAvailableTokens(planId: String, tokenId: String, purchaseId: String, callback: ((AvailableBalanceResponseDeals) -> Unit)? = null): LiveData<AvailableBalanceResponseDeals> {
        val response: MutableLiveData<AvailableBalanceResponseDeals> = MutableLiveData()
        apiServicesGameDeals.checkUserAvailableTokens(
                jsonObject(
                    "planId" to planId,
                    "clubConfigId" to tokenId,
                    "purchaseId" to purchaseId,
                    "userId" to retrieveString("USER_ID"),
                    "amount" to 0, )
            ).execute(activity) {
            callback?.invoke(it)
            response.value = it
        }
        return response
    }

    /**
     * The callback gets the response and its source label when a check passes, or null and an
     * empty string when none does. A failed token check ends the search with no fallback to
     * tickets or cash.
     */
    fun getJoinBalance(planId: String, tokenId: String, purchaseId: String, callback: (AvailableBalanceResponseDeals?, String) -> Unit) {
        // If planId is not in cashGames, selectedPlan is null. Tokens then count as unavailable
        // and the ticket branch is skipped, so only the cash check runs.
        val selectedPlan = cashGames.find { it._id == planId }
        val isTokensAvailable = selectedPlan?.canApplyTokens ?: false
        if (tokenId.isNotEmpty() && isTokensAvailable) {
            checkUserAvailableTokens(planId, tokenId, purchaseId) {
                // A remainingBalance of exactly 0 still counts as a success, since only negative
                // values are rejected.
                if (it.success && it.info.remainingBalance >= 0) {
                    callback(it, "Tokens")
                } else {
                    callback(null, "")
                }
            }
        } else {
            // Reading the profile needs currentActivity to be a BaseActivity whose profile info is
            // already loaded. A match on either user_category or category is enough.
            if (selectedPlan != null) {
                // Tickets are only offered when the user's category is one of the plan's categories
                val isCategoryAllowed = (selectedPlan.categories ?: emptyList()).contains((currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.user_category) ||
                        (selectedPlan.categories ?: emptyList()).contains((currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.category)
                // Example: entryTickets 1, ticketsSpotsFilled 9 and ticketsAllowed 10 passes
                // because 9 < 10, while 10 filled fails. A null ticketsAllowed becomes 0, so the
                // check can never pass.
                if (isCategoryAllowed && selectedPlan.entryTickets != null && (selectedPlan.entryTickets ?: 0) > 0 && (selectedPlan.ticketsSpotsFilled ?: 0) < (selectedPlan.ticketsAllowed ?: 0)) {
                    checkUserAvailableTickets(planId) {
                        if (it.success && it.info.remainingBalance >= 0) {
                            callback(it, "Tickets")
                        } else {
                            // A failed ticket check falls back to cash for the same plan.
                            checkUserAvailableBalance(planId) {
                                if (it.success && it.info.remainingBalance >= 0) {
                                    callback(it, "Cash")
                                } else {
                                    callback(null, "")
                                }
                            }
                        }
                    }
                    // Returning here stops the cash check below from also running, which would
                    // call the callback a second time.
                    return
                }
            }
            // This runs when the plan is not in cashGames, no token is used for the plan, or the
            // ticket conditions fail.
            checkUserAvailableBalance(planId) {
                if (it.success && it.info.remainingBalance >= 0) {
                    callback(it, "Cash")
                } else {
                    callback(null, "")
                }
            }
        }
    }

    /**
     * setUpId is used only when the response is null, to remove that game from the lobby.
     */
    fun joinTable(planId: String, amount: Double, userCategory: String = retrieveString("USER_CATEGORY"), amountType: String = "Cash", clubConfigId: String? = null, purchaseId: String? = null, setUpId: String = "", callback: ((AnyModel?) -> Unit)? = null): LiveData<AnyModel> {
        val response: MutableLiveData<AnyModel> = MutableLiveData()
        apiServicesGameDeals.joinTable(
            jsonObject(
                "planId" to planId,
                "userId" to retrieveString("USER_ID"),
                "amount" to amount,
                "userCategory" to userCategory,
                "amountType" to amountType,
                "clubConfigId" to clubConfigId,
                "purchaseId" to purchaseId,)
        ).executeNoError(activity, false) {
            // On a null result the lobby entry is removed, and neither the callback nor the
            // LiveData is updated.
            if (it == null) {
                currentActivity?.lobbyViewModel?.removeGame(setUpId)
            } else {
                // A successful token join triggers a refresh of the club configuration. This
                // happens before the caller's callback runs.
                if (amountType == "Tokens" && it.success) {
                    activity?.jaxViewModel?.getJaxClubConfiguration()
                }
                callback?.invoke(it)
                response.value = it
            }
        }
        return response
    }

    /**
     * Only the info list reaches the callback, and no LiveData is returned, so the callback is the
     * only way to get the result.
     */
    fun planLeaderBoard(planId: String, callback: ((List<LeaderboardInfo>) -> Unit)? = null) {
        apiServicesGameDeals.planLeaderBoard(
            jsonObject(
                "planId" to planId,
            )
        ).execute(activity) {
            callback?.invoke(it.info)
        }
    }
}
