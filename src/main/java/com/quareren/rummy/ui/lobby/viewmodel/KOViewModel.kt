/*
 * Runs the lobby's balance, ticket and token checks for a game plan and the table joins, each as a
 * REST call on apiServicesGameKO. Each call returns a fresh LiveData and can also take a callback
 * that gets the same response. getJoinBalance looks the plan up in cashGames, chains the checks
 * and reports which route passed: "Tokens", "Tickets" or "Cash". The joins then send that route as
 * amountType. Every request reads USER_ID again when it is made.
 */
package com.quareren.rummy.ui.lobby.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.socket.commonSocket
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames

class KOViewModel : SocketIOViewModel(commonSocket) {
    /**
     * Read once when the view model is built; the requests below call retrieveString("USER_ID")
     * again instead of using this value.
     */
    val userId = retrieveString("USER_ID")

    /**
     * Sends amount 0 and plan id to the balance check; the callback runs before the LiveData value
     * is set.
     */
    fun checkUserAvailableBalance(
        planId: String, callback: ((response: AvailableBalanceResponsePools) -> Unit)? = null
    ): LiveData<AvailableBalanceResponsePools?> {
        val response = MutableLiveData<AvailableBalanceResponsePools?>()
        apiServicesGameKO.checkUserAvailableBalance(
            jsonObject(
                "planId" to planId,
                "userId" to retrieveString("USER_ID"),
                "amount" to 0,
            )
        ).execute(activity) {
            callback?.invoke(it)
            response.value = it
        }
        return response
    }

    /**
     * Same body as the balance check, sent to the ticket endpoint.
     */
    fun checkUserAvailableTickets(
        planId: String, callback: ((response: AvailableBalanceResponsePools) -> Unit)? = null
    ): LiveData<AvailableBalanceResponsePools?> {
        val response = MutableLiveData<AvailableBalanceResponsePools?>()
        apiServicesGameKO.checkUserAvailableTickets(
            jsonObject(
                "planId" to planId,
                "userId" to retrieveString("USER_ID"),
                "amount" to 0,
            )
        ).execute(activity) {
            callback?.invoke(it)
            response.value = it
        }
        return response
    }

    /**
     * Adds tokenId, sent under the key clubConfigId, and purchaseId to the body.
     */
    fun checkUserAvailableTokens(
        planId: String,
        tokenId: String,
        purchaseId: String,
        callback: ((response: AvailableBalanceResponsePools) -> Unit)? = null
    ): LiveData<AvailableBalanceResponsePools?> {
        val response = MutableLiveData<AvailableBalanceResponsePools?>()
        apiServicesGameKO.checkUserAvailableTokens(
            jsonObject(
                "planId" to planId,
                "clubConfigId" to tokenId,
                "purchaseId" to purchaseId,
                "userId" to retrieveString("USER_ID"),
                "amount" to 0,
            )
        ).execute(activity) {
            callback?.invoke(it)
            response.value = it
        }
        return response
    }

    /**
     * Each branch finishes with one callback call, carrying either a response with its route name
     * or null with an empty string.
     */
    fun getJoinBalance(
        planId: String,
        tokenId: String,
        purchaseId: String,
        callback: (AvailableBalanceResponsePools?, String) -> Unit
    ) {
        // An unknown planId leaves plan null, so canJoinWithTokens is false, the ticket test fails
        // and the cash check runs.
        val plan = cashGames.firstOrNull { it._id == planId }
        // Elvis binds tighter than ||, so this reads as (jaxClub ?: false) || (canApplyTokens ?:
        // false).
        val canJoinWithTokens = plan?.jaxClub ?: false || (plan?.canApplyTokens ?: false)
        // A token plan with an empty tokenId reaches the last else and gets null and "" with no
        // request sent. A plan without tokens ignores tokenId.
        if (tokenId.isNotEmpty() && canJoinWithTokens) {
            checkUserAvailableTokens(planId, tokenId, purchaseId) {
                // A remainingBalance of exactly 0.0 still passes.
                if (it.success && it.info.remainingBalance >= 0.0) {
                    callback.invoke(it, "Tokens")
                } else callback.invoke(null, "")
            }
        } else if (!canJoinWithTokens) {
            // Tickets are tried first when the user's category is eligible and ticket spots remain
            if (plan != null && ((plan.categories ?: listOf()).contains(
                    (currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.user_category
                ) || (plan.categories ?: listOf()).contains(
                    (currentActivity as BaseActivity).profileViewModel.userProfileInfo.value!!.category
                )) && (plan.entryTickets ?: 0) > 0 && (plan.ticketsSpotsFilled ?: 0) < (plan.ticketsAllowed ?: 0)
            ) {
                // Reached only when one of the loaded profile's two category fields is listed in
                // plan.categories, entryTickets is above 0 and ticketsSpotsFilled is below
                // ticketsAllowed. Null counts become 0, so 10 filled of 10, or a null
                // ticketsAllowed, goes to cash. The value!! calls throw if the profile info is
                // null.
                checkUserAvailableTickets(planId) {
                    if (it.success && it.info.remainingBalance >= 0.0) {
                        callback.invoke(it, "Tickets")
                    } else checkUserAvailableBalance(planId) {
                        if (it.success && it.info.remainingBalance >= 0.0) {
                            callback.invoke(it, "Cash")
                        } else callback.invoke(null, "")
                    }
                }
            } else {
                checkUserAvailableBalance(planId) {
                    if (it.success && it.info.remainingBalance >= 0.0) {
                        callback.invoke(it, "Cash")
                    } else callback.invoke(null, "")
                }
            }
        } else callback.invoke(null, "")
    }

    /**
     * setUpId is not sent; it is used only to remove that game from the lobby when executeNoError
     * hands back null.
     */
    fun joinJaxTable(
        planId: String,
        amount: Double,
        userCategory: String = retrieveString("USER_CATEGORY"),
        amountType: String = "Cash",
        clubConfigId: String? = null,
        purchaseId: String? = null,
        setUpId: String = "",
        callback: ((response: AnyModel?) -> Unit)? = null
    ): LiveData<AnyModel?> {
        val response = MutableLiveData<AnyModel?>()
        apiServicesGameKO.joinJaxTable(
            jsonObject(
                "planId" to planId,
                "userId" to retrieveString("USER_ID"),
                "amount" to amount,
                "userCategory" to userCategory,
                "amountType" to amountType,
                "clubConfigId" to clubConfigId,
                "purchaseId" to purchaseId,
            )
        ).executeNoError(activity, false) {
            it?.let {
                // Only a successful token join reloads the club configuration.
                if (amountType == "Tokens" && it.success) {
                    activity?.jaxViewModel?.getJaxClubConfiguration()
                }
                callback?.invoke(it)
                response.value = it
            } ?: kotlin.run {
                // On a null response, neither the callback nor the LiveData is updated.
                currentActivity?.lobbyViewModel?.removeGame(setUpId)
            }
        }
        return response
    }

    /**
     * Same as joinJaxTable except for the endpoint it posts to.
     */
    fun joinTable(
        planId: String,
        amount: Double,
        userCategory: String = retrieveString("USER_CATEGORY"),
        amountType: String = "Cash",
        clubConfigId: String? = null,
        purchaseId: String? = null,
        setUpId: String = "",
        callback: ((response: AnyModel?) -> Unit)? = null
    ): LiveData<AnyModel?> {
        val response = MutableLiveData<AnyModel?>()

        apiServicesGameKO.joinTable(
            jsonObject(
                "planId" to planId,
                "userId" to retrieveString("USER_ID"),
                "amount" to amount,
                "userCategory" to userCategory,
                "amountType" to amountType,
                "clubConfigId" to clubConfigId,
                "purchaseId" to purchaseId,
            )
        ).executeNoError(activity, false) {
            it?.let {
                if (amountType == "Tokens" && it.success) {
                    activity?.jaxViewModel?.getJaxClubConfiguration()
                }
                callback?.invoke(it)
                response.value = it
            } ?: kotlin.run {
                currentActivity?.lobbyViewModel?.removeGame(setUpId)
            }
        }
        return response
    }
}
