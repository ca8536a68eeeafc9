/*
 * Wraps two game-service calls. Each call returns a fresh LiveData that is filled once when its
 * reply arrives, and an optional callback is invoked just before that. Both calls send the stored
 * USER_ID. The balance check always sends amount 0, while the join sends the chosen amount and
 * user category.
 */
package com.quareren.rummy.ui.lobby.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.socket.commonSocket
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePoints

/** Points tables of the lobby: balance check before the buy-in popup and the join itself. */
class PointsViewModel : SocketIOViewModel(commonSocket) {

    fun checkUserAvailableBalance(planId: String, callback: ((AvailableBalanceResponsePoints) -> Unit)? = null): LiveData<AvailableBalanceResponsePoints> {
        // A new LiveData is made for each call, so each caller observes only the reply to its own
        // request.
        val response: MutableLiveData<AvailableBalanceResponsePoints> = MutableLiveData()
        apiServicesGame.checkUserAvailableBalance(
            jsonObject(
                "planId" to planId,
                "userId" to retrieveString("USER_ID"),
                "amount" to 0)
        ).execute(activity) {
            // The callback runs before the LiveData is set, so it sees the reply ahead of any
            // observer.
            callback?.invoke(it)
            response.value = it
        }
        return response
    }

    /** Joins the points table of [planId] with [amount] chips; a failed request removes the set-up game [setUpId]. */
    fun joinTable(planId: String, amount: Double, userCategory: String = retrieveString("USER_CATEGORY"), setUpId: String = "", callback: ((AnyModel) -> Unit)? = null): LiveData<AnyModel> {
        val response: MutableLiveData<AnyModel> = MutableLiveData()
        apiServicesGame.joinTable(
            jsonObject(
                "planId" to planId,
                "userId" to retrieveString("USER_ID"),
                "amount" to amount,
                "userCategory" to userCategory)
        ).executeNoError(activity, false) {
            // When the reply is null, the lobby removes the game with setUpId (the default is an
            // empty string, passed as is). Neither the callback nor the returned LiveData gets a
            // value.
            if (it == null) {
                currentActivity?.lobbyViewModel?.removeGame(setUpId)
            } else {
                callback?.invoke(it)
                response.value = it
            }
        }
        return response
    }
}
