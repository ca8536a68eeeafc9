/*
 * Keeps the current user's socket subscriptions active and holds their results in LiveData fields.
 * The instance registers itself as a socket change listener when it is built. Each time the
 * connection becomes available or reconnects, subscribeNotifications sends the subscription
 * requests again and sets up the event handlers again. reset clears both tournament values.
 */
package com.quareren.rummy.socket

import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.retrieveString
import com.github.salomonbrys.kotson.jsonObject

class GlobalSocketViewModel : SocketIOViewModel(tournamentsSocket) {

    val upcomingTournamentLL = MutableLiveData<Tournament>()
    val tournamentStartLL = MutableLiveData<Tournament>()
    val playersOnlineCount = MutableLiveData<String>()
    val openFragmentHomeActivity = MutableLiveData<String>()

    init {
        // From here on, connectionAvailable and reconnected are delivered to this instance until
        // destroy removes it.
        socketIO.addSocketChangeListener(this)
    }

    private fun destroy() {
        socketIO.removeSocketChangeListener(this)
    }

    override fun connectionUnavailable(reason: String) {

    }

    override fun connectionAvailable() {
        subscribeNotifications()
    }

    /**
     * The value is read again on every access, so each request carries whatever USER_ID is stored
     * when it is built.
     */
    val userId: String?
        get() = retrieveString("USER_ID")

    /**
     * Sends every subscription again, exactly as on a first connection.
     */
    override fun reconnected() {
        subscribeNotifications()
    }

    fun reset() {
        upcomingTournamentLL.value = null
        tournamentStartLL.value = null
    }

    //user info subscribe
    fun subscribeNotifications() {
        // When no user is logged in, nothing is emitted or registered.
        if (isLoggedIn()) {
            val request = jsonObject("userUniqueId" to userId)

            val onComplete: ((AnyModel?) -> Unit)? = { }

            emit<AnyModel>("subscribeNotifications", request, callback = onComplete)

            //subscribe tournament
            val request1 = jsonObject("userUniqueId" to userId)
            // The tournamentEvent handler is set up only inside the subscribeTournaments callback,
            // so it exists only if that callback runs.
            val onComplete1: ((AnyModel?) -> Unit)? = {
                executeOnBackground(OnEventRegistration(this, "tournamentEvent", this))
            }

            emit<AnyModel>("subscribeTournaments", request1, callback = onComplete1)

            executeOnBackground(OnEventRunnable(this, "online_count", this))


            //online players request
            val reques2 = jsonObject("userUniqueId" to userId)
            val onComplete2: ((AnyModel?) -> Unit)? = { }

            emit<AnyModel>("playersOnline", reques2, callback = onComplete2)


            //bonus released
            executeOnBackground(OnEventSimpleRunnable(this, "bonus_released"))

            //Fraud Event
            on<AnyModel>("fraudEvent") { AnyModelTask(it).invoke() }
        }
    }

    /**
     * The request is emitted without a callback, and userId may be null if USER_ID is not stored.
     */
    fun unSubscribeTournament(tournamentId: String) {
        val request = jsonObject(
            "tournamentId" to tournamentId,
            "userUniqueId" to userId
        )
        emit<AnyModel>("unsubscribeTournament", request)
    }
}
