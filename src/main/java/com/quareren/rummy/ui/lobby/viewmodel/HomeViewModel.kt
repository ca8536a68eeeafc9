package com.quareren.rummy.ui.lobby.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.lobby.model.CreateSessionBody

/**
 * Lobby state shared by HomeActivity and its tabs: cash or practice (fun chips) mode, the fun-game
 * filter, and a page the lobby asks HomeActivity to open.
 */
class HomeViewModel : BaseViewModel() {

    /**
     * true = cash games, false = practice; kept in "isCash" as the other screens read it. The mode is
     * one for the app: HomeActivity and the lobby's fragments reach HomeViewModel through different
     * stores (the activity's provider, the shared store), and each reads what the others set.
     */
    val isCash: MutableLiveData<Boolean> get() = mode
    val isFumGame: MutableLiveData<Boolean> get() = funGame
    val callPageFromLobby = MutableLiveData<String>()

    fun changePlayMode(cash: Boolean) {
        putBoolean("isCash", cash)
        isCash.value = cash
    }

    fun addUsersToSession(body: CreateSessionBody) {
        apiServicesPlatform.createSession(body.toJsonTree()).executeNoError(activity, false) { }
    }

    companion object {
        val mode = MutableLiveData(retrieveBoolean("isCash", true))
        val funGame = MutableLiveData(false)
    }
}
